/*
 * Opens the project/section/region picker and passes its parcelable result to
 * onTertiaryAreaResult, which subclasses override; the default does nothing.
 */
package org.bridato.manager.mvvm.view.activity.base;

import android.app.Activity;
import android.content.Intent;

import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.mvvm.view.activity.TertiaryAreaPickActivity;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/*指定页面的三级区域选择*/
public abstract class TertiaryAreaActivity<V extends BaseViewModel> extends BaseActivity<V> {

    // The picker must be started with this same code, or its result is ignored.
    public final int requestCode = 100;

    public TertiaryAreaActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /*打开项目/标段/工区选择*/
    public void showAreaSelector() {
        TertiaryAreaPickActivity.Companion.startForResultFromActivity(this, false, requestCode, false);
    }

    /*三级区域选择结果*/
    public void onTertiaryAreaResult(TertiaryAreaResult tertiaryAreaResult) {
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {
        // super runs for every code, so results for other requests still reach the base class.
        super.onActivityResult(reqCode, resCode, intent);
        // Only a successful result for this requestCode that comes with an Intent is read;
        // cancellations and other codes are ignored here.
        if (reqCode == requestCode && resCode == Activity.RESULT_OK && intent != null) {
            TertiaryAreaResult result = intent.getParcelableExtra("data");
            // No "data" extra means nothing was picked, so the screen keeps its selection.
            if (result != null) {
                onTertiaryAreaResult(result);
            }
        }
    }
}
