/*
 * Callback interface whose single method receives a PPResultModel.
 */
package uni.pp.ppplugin_baiduocr.util;

/**
 * 结果回调: receives the result PPUtil.setPPResult hands out.
 */
public interface PPResultListener {
    void onCallBack(PPResultModel model);
}
