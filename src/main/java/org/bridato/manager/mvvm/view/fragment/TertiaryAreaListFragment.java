/*
 * List-based base for fragments that open the three-level area picker with request code 100 and
 * receive the choice. onActivityResult passes the parcelable "data" extra to the subclass's
 * onTertiaryAreaResult only when the request code matches, the result is OK, and both the intent
 * and the extra are present. findView caches the views it finds in viewCache2, and they are
 * dropped when the view is destroyed.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import org.bridato.manager.data.TertiaryAreaResult;
import org.bridato.manager.mvvm.view.fragment.base.BaseListFragment;
import org.bridato.manager.mvvm.viewmodel.BaseListViewModel;

/*指定页面的三级区域选择*/
public abstract class TertiaryAreaListFragment<V extends BaseListViewModel<D>, D> extends BaseListFragment<V, D> {
    /**
     * Results that arrive under any other request code are ignored.
     */
    public final int requestCode;
    public HashMap viewCache2;

    public abstract void onTertiaryAreaResult(TertiaryAreaResult tertiaryAreaResult);

    @Override
    public void releaseViews() {
        HashMap cache = this.viewCache2;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);
        boolean isResultOk;
        // -1 is the value of Activity.RESULT_OK.
        if(reqCode == this.requestCode && resCode == -1) {
            isResultOk = true;
        } else {
            isResultOk = false;
        }

        if(isResultOk && intent != null) {
            TertiaryAreaResult result = (TertiaryAreaResult)intent.getParcelableExtra("data");
            // A missing intent or a missing "data" extra skips the callback, so subclasses never
            // receive null.
            if(result != null) {
                onTertiaryAreaResult(result);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    public TertiaryAreaListFragment() {
        this.requestCode = 100;
    }

    @Override
    public View findView(int viewId) {
        if(this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }

        View view = (View)this.viewCache2.get(viewId);
        // A cached null counts as a miss; when there is no root view the method returns null and
        // caches nothing.
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache2.put(viewId, view);
        }

        return view;
    }
}
