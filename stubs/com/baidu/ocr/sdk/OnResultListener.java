/*
 * Stand-in for the Baidu OCR SDK's OnResultListener (not served; see OCR): told the result of a
 * call, or the OCRError that refused it.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
