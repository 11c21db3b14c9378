/*
 * Stand-in for the Baidu OCR SDK's OCR (not served; the SDK is a remote recognition service reached
 * with an access token that a licence server grants for a licence file). No licence server can be
 * reached here, so, as such a server refuses an unknown licence, initAccessToken always refuses
 * (onError) and no token or licence is ever held; recognizeIDCard without a token is refused as the
 * service refuses it. No key is made.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        // The listener is told at once, on the caller's thread and before this returns, where the
        // SDK answers later from its own thread; context is unused.
        listener.onError(new OCRError(OCRError.ACCESS_TOKEN_FAILED, "licence " + licenseFile + " not accepted: no licence server"));
    }

    /** The licence granted with a token; none is ever granted, so null. */
    public String getLicense() {
        return null;
    }

    /** Refused: the service answers only requests with a token, and none is ever granted. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError(OCRError.NO_LICENSE, "no access token: OCR licence not granted"));
    }

    public void release() {
        instance = null;
    }
}
