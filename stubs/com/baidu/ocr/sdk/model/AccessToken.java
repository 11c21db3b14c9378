/*
 * Stand-in for the Baidu OCR SDK's model.AccessToken (not served; see OCR): the token a licence
 * check grants.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
