/*
 * Base for fragments that open the three-level area picker with request code 100 and receive the
 * choice. onActivityResult reacts only to that request code with RESULT_OK and hands the
 * parcelable "data" extra to the subclass's onTertiaryAreaResult.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.app.Activity;
import android.content.Intent;

import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.mvvm.view.fragment.base.BaseFragment;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;

/*指定页面的三级区域选择*/
public abstract class TertiaryAreaFragment<V extends BaseViewModel> extends BaseFragment<V> {

    /**
     * The code subclasses use to start the picker; results that arrive under any other code are
     * ignored.
     */
    public final int requestCode;

    public TertiaryAreaFragment() {
        requestCode = 100;
    }

    @Override
    public void releaseViews() {
    }

    /*三级级区域选择结果*/
    public abstract void onTertiaryAreaResult(TertiaryAreaResult tertiaryAreaResult);

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);
        boolean isResultOk;
        if (reqCode == requestCode && resCode == Activity.RESULT_OK) {
            isResultOk = true;
        } else {
            isResultOk = false;
        }

        if (isResultOk) {
            TertiaryAreaResult tertiaryAreaResult;
            if (intent != null) {
                tertiaryAreaResult = (TertiaryAreaResult) intent.getParcelableExtra("data");
            } else {
                // An OK result with no intent still calls the subclass, passing null, so
                // onTertiaryAreaResult must accept null.
                tertiaryAreaResult = null;
            }
            onTertiaryAreaResult(tertiaryAreaResult);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseViews();
    }

}
