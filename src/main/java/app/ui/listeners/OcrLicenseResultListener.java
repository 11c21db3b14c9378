package app.ui.listeners;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;

import org.bridato.manager.mvvm.view.activity.RegisterActivity;

/**
 * OCR access token result listener.
 * Initializes the native camera quality control with the OCR license once the token is obtained.
 * @property activity owning activity.
 */
public final class OcrLicenseResultListener implements OnResultListener {
    public final RegisterActivity activity;

    public OcrLicenseResultListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        AccessToken token = (AccessToken) result;
        // The token value is read and dropped; only success matters, as it signals the license can
        // now be fetched.
        token.getAccessToken();
        RegisterActivity owner = this.activity;
        String license = OCR.getInstance(owner).getLicense();
        // Init failures come back asynchronously through OcrInitErrorLogger, not as exceptions
        // here.
        CameraNativeHelper.init(owner, license, new OcrInitErrorLogger());
    }

    @Override
    public void onError(OCRError error) {
        // Errors are only printed, so camera quality control stays uninitialised.
        error.printStackTrace();
    }
}
