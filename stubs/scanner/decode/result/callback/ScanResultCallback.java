/*
 * Stand-in for lib_zxing's scan result callback (CodeUtils.AnalyzeCallback in the library, which is
 * not served), under the name its caller ScannerActivity imports: told the decoded text of a scanned
 * code, or that nothing could be decoded.
 */
package scanner.decode.result.callback;

import android.graphics.Bitmap;

public interface ScanResultCallback {
    void onScanSuccess(Bitmap bitmap, String result);

    void onScanFailed();
}
