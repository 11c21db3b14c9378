package uni.pp.ppplugin_baiduocr.util;

/**
 * The result passed from PPUtil.setPPResult to the registered PPResultListener.
 */
public class PPResultModel {
}
