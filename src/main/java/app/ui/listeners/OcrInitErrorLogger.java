/*
 * Logs failures reported while the OCR SDK's native camera helper initializes. It turns the error
 * code into a reason string and writes it under a fixed log tag.
 */
package app.ui.listeners;

import android.util.Log;

import com.baidu.ocr.ui.camera.CameraNativeHelper;

/**
 * Logs native camera quality control init errors.
 */
public final class OcrInitErrorLogger implements CameraNativeHelper.CameraNativeInitCallbacks {
    @Override
    public void onError(int errorCode, Throwable e) {
        String reason;
        // Codes 10, 11 and 12 get fixed message text, and any other code is logged as its plain
        // number.
        switch(errorCode) {
            case 10:
                reason = "加载so失败，请确保apk中存在ui部分的so";
                break;
            case 11:
                reason = "授权本地质量控制token获取失败";
                break;
            case 12:
                reason = "本地质量控制";
                break;
            default:
                reason = String.valueOf(errorCode);
        }

        // The tag stays RegisterActivity whichever screen triggered the init.
        String tag = "RegisterActivity";
        StringBuilder message = new StringBuilder();
        message.append("本地质量控制初始化错误，错误原因： ");
        message.append(reason);
        Log.e(tag, message.toString());
    }
}
