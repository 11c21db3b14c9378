/*
 * Stand-in for the Baidu OCR SDK's model.WordSimple (not served; see OCR): one recognised text
 * field; toString() is its words.
 */
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
