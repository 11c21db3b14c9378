/*
 * Handles taps in the image strip of the approval screen, picking its behaviour from the need code
 * given at construction. Code 0 removes a thumbnail from the image row, drops its path from the
 * activity's imagePaths list and shows the add button again. Code 1 opens BigImageActivity with a
 * shared-element transition from the tapped image. Each code casts the Object fields to different
 * types, so callers must pass objects that match the code.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;

import org.bridato.manager.mvvm.view.activity.ApproveActivity;
import org.bridato.manager.mvvm.view.activity.BigImageActivity;

import org.bridato.manager.R;

/**
 * need_0 -> 图片移除按钮点击事件   extra-> imagePath
 * need_1 -> 图片点击事件
 */
public final class ApproveImageClickListener implements View.OnClickListener {
    public final int need;
    public final Object extra;
    /**
     * Cast to ApproveActivity in both branches, so any other type fails with ClassCastException on
     * click.
     */
    public final Object activity;
    public final Object payload;

    public ApproveImageClickListener(int need, Object activity, Object payload, Object extra) {
        this.need = need;
        this.activity = activity;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.need) {
            case 0: {
                ((LinearLayout) ((ApproveActivity) this.activity).findCachedView(org.bridato.manager.R.id.ll_images_approve)).removeView((View) this.payload);
                ((ApproveActivity) this.activity).imagePaths.remove((String) this.extra);
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((ApproveActivity) this.activity).findCachedView(org.bridato.manager.R.id.iv_add_approve);
                // Set visible after every removal, so the user can add an image again.
                appCompatImageView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                // One string resource serves as both the Intent extra key for the image path and
                // the transition name.
                String transitionName = ((ApproveActivity) this.activity).getString(R.string.avatar_transition_name);
                Activity activity = ((ApproveActivity) this.activity);
                Intent intent = new Intent((ApproveActivity) this.activity, BigImageActivity.class);
                intent.putExtra(transitionName, (String) this.payload);
                activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((ApproveActivity) this.activity, (ImageView) this.extra, transitionName).toBundle());
                return;
            }
        }
        // Any need value other than 0 or 1 reaches throw null, which raises a
        // NullPointerException.
        throw null;
    }
}
