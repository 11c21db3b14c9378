/*
 * Stand-in for the Baidu OCR SDK's exception.OCRError (not served; see OCR): why a call was refused.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int ACCESS_TOKEN_FAILED = 110;
    public static final int NO_LICENSE = 111;

    public OCRError(int errorCode, String message) {
        // The code lives only inside the message text; the SDK's error also keeps it for
        // getErrorCode().
        super(errorCode + ": " + message);
    }
}
