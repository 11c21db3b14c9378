/*
 * Listener for a finished media scan that announces the scanned file again by broadcasting a
 * MEDIA_SCANNER_SCAN_FILE intent through the WorkOrderViewModel's context.
 */
package app.mvvm.callbacks;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel;

/**
 * function:媒体扫描完成后发送扫描广播
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCompletedListener(WorkOrderViewModel viewModel) {
        this.viewModel = viewModel;

    }

    public final WorkOrderViewModel viewModel;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // Only the uri goes into the intent; Android passes null here when the scan failed.
        intent.setData(uri);
        viewModel.getCtx().sendBroadcast(intent);

    }
}
