/*
 * Stand-in for the Baidu OCR UI's CameraNativeHelper (not served): it starts the local card-quality
 * model, which needs the licence the OCR licence check grants. Without one it reports error 11
 * (quality-control token not granted) to the callbacks.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallbacks {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallbacks callbacks) {
        // A licence starts nothing here and the context is unused; the library loads the quality
        // model.
        if (license == null || license.isEmpty()) {
            callbacks.onError(11, new IllegalStateException("no OCR licence"));
        }
    }
}
