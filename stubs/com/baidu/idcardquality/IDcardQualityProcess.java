/*
 * Stand-in for the Baidu OCR UI's IDcardQualityProcess (not served): the local card-quality model
 * that CameraNativeHelper starts; releaseModel() frees it.
 */
package com.baidu.idcardquality;

public class IDcardQualityProcess {
    private static IDcardQualityProcess instance;

    public static synchronized IDcardQualityProcess getInstance() {
        if (instance == null) {
            instance = new IDcardQualityProcess();
        }
        return instance;
    }

    public void releaseModel() {
        // No model is loaded without a licence (see CameraNativeHelper), so nothing to free.
    }
}
