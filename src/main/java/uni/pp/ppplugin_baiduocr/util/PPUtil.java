/*
 * Opens a page and stores the caller's listener in one static field, so any later setPPResult call
 * delivers the result to the most recently registered listener.
 */
package uni.pp.ppplugin_baiduocr.util;

import android.content.Context;
import android.content.Intent;

public class PPUtil {
    /**
     * 定义一个回调,所有的接口都共用这个
     */
    private static PPResultListener PPResultListener;

    /**
     * 定义一个共用的打开页面接口，以及传递一个回调
     */
    public void openBaiduFace(Context context, Intent intent, PPResultListener mlistener) {
        context.startActivity(intent);
        // Each call replaces the previously stored listener.
        PPResultListener = mlistener;
    }

    /**
     * 将结果通过回调传出
     */
    public static void setPPResult(PPResultModel model) {
        // With no listener registered, the result is silently dropped.
        if (PPResultListener != null)
            PPResultListener.onCallBack(model);
    }
}
