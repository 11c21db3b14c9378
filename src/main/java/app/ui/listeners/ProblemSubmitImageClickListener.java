/*
 * Handles taps in the image strip of the problem-submit screen, with behaviour chosen by the need
 * code. Code 0 removes the thumbnail view held in payload, drops the path in extra from the
 * activity's images list and shows the add button again. Code 1 opens BigImageActivity for the
 * path in payload, animating from the ImageView in extra. The fields are cast per code, so the
 * arguments must match the chosen code.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;

import org.bridato.manager.mvvm.view.activity.BigImageActivity;
import org.bridato.manager.mvvm.view.activity.ProblemSubmitActivity;

import org.bridato.manager.R;

/**
 * need_0 -> 图片移除按钮点击事件   extra-> imagePath
 * need_1 -> 图片点击事件
 */
public final class ProblemSubmitImageClickListener implements View.OnClickListener {
    public final int need;
    /**
     * Cast to ProblemSubmitActivity in both branches, so any other type fails with
     * ClassCastException.
     */
    public final Object activity;
    public final Object payload;
    public final Object extra;

    @Override
    public final void onClick(View v) {
        switch (this.need) {
            case 0: {
                ((LinearLayout) ((ProblemSubmitActivity) this.activity).findCachedView(org.bridato.manager.R.id.ll_images_problem_submit)).removeView((View) this.payload);
                ((ProblemSubmitActivity) this.activity).images.remove((String) this.extra);
                // Reuses the parameter v for the add button, since the clicked view is no longer
                // needed once it has been removed.
                v = (AppCompatImageView) ((ProblemSubmitActivity) this.activity).findCachedView(org.bridato.manager.R.id.iv_add_problem_submit);
                v.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                // This one resource string is both the extra key for the image path and the
                // shared-element name.
                String transitionName = ((ProblemSubmitActivity) this.activity).getString(R.string.avatar_transition_name);
                Activity activity = ((ProblemSubmitActivity) this.activity);
                Intent intent = new Intent((ProblemSubmitActivity) this.activity, BigImageActivity.class);
                intent.putExtra(transitionName, (String) this.payload);
                activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((ProblemSubmitActivity) this.activity, (ImageView) this.extra, transitionName).toBundle());
                return;
            }
        }
        // Need values other than 0 or 1 throw a NullPointerException.
        throw null;
    }

    public ProblemSubmitImageClickListener(int need, Object activity, Object payload, Object extra) {
        this.need = need;
        this.activity = activity;
        this.payload = payload;
        this.extra = extra;
    }
}
