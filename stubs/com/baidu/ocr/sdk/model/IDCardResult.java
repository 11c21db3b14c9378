/*
 * Stand-in for the Baidu OCR SDK's model.IDCardResult (not served; see OCR): the fields recognised
 * on an ID card.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    /**
     * These are never set here, so every getter gives null; the SDK fills them from the reply.
     */
    private WordSimple name;
    private WordSimple gender;
    private WordSimple ethnic;
    private WordSimple birthday;
    private WordSimple idNumber;
    private WordSimple address;

    public WordSimple getName() {
        return name;
    }

    public WordSimple getGender() {
        return gender;
    }

    public WordSimple getEthnic() {
        return ethnic;
    }

    public WordSimple getBirthday() {
        return birthday;
    }

    public WordSimple getIdNumber() {
        return idNumber;
    }

    public WordSimple getAddress() {
        return address;
    }
}
