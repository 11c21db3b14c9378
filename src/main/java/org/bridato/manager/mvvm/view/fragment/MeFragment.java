/*
 * Shows the logged-in user's profile: name, company, the project/section/region path and, when the
 * user has a dog tag id, an image of that id built by CodeUtils. The avatar, settings and message
 * icons open the personal info, settings and message board screens. Views are looked up through a
 * cache that is emptied when the view is destroyed.
 */
package org.bridato.manager.mvvm.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.ValidityCheck;


import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.R;
import org.bridato.manager.data.UserInfo;
import org.bridato.manager.mvvm.view.activity.MessageBoardActivity;
import org.bridato.manager.mvvm.view.activity.PersonalInfoActivity;
import org.bridato.manager.mvvm.view.activity.SettingActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public final class MeFragment extends Hilt_MeFragment implements ValidityCheck {
    /**
     * Maps view ids to views found under getView(); it is filled by findView and emptied by
     * releaseViews.
     */
    public HashMap viewCache;

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void loadData() {
        // When nobody is logged in, nothing is written and the views keep their layout contents.
        if (this.getUserManager().isLoggedIn()) {
            UserInfo user = this.getUserManager().userInfo;
            // Being logged in with no userInfo is treated as an error and throws.
            if (user == null) {
                throw new NullPointerException();
            }

            TextView nameView = (TextView)this.findView(R.id.tv_name);
            nameView.setText(user.getName());
            TextView companyView = (TextView)this.findView(R.id.tv_company);
            companyView.setText(user.getCompanyName());
            TextView areaView = (TextView)this.findView(R.id.tv_area);
            StringBuilder area = new StringBuilder();
            String projectName = user.getProjectName();
            // StringBuilder writes a null part as the text "null", so a missing project, section
            // or region shows up that way in the path.
            areaView.setText(area.append(projectName).append("/").append(user.getSectionName()).append("/").append(user.getRegionName()).toString());
            // The image is built only for a non-empty dog tag id and is sized to the ImageView's
            // width and height at the moment loadData runs.
            if (user.getDogTagId() != null && user.getDogTagId().length() > 0) {
                ((ImageView)this.findView(R.id.iv_qr_code)).setImageBitmap(CodeUtils.createImage(user.getDogTagId(), ((ImageView)this.findView(R.id.iv_qr_code)).getWidth(), ((ImageView)this.findView(R.id.iv_qr_code)).getHeight(), null));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseViews();
    }

    @Override
    public void initView() {
        // One listener serves all three icons and identifies the clicked one by comparing it with
        // the cached views.
        this.setOnClickListeners(new View[]{(ImageView)this.findView(R.id.iv_avatar), (ImageView)this.findView(R.id.iv_setting), (ImageView)this.findView(R.id.iv_msg)}, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (Intrinsics.areEqual(it, (ImageView)MeFragment.this.findView(R.id.iv_avatar))) {
                    MeFragment.this.startActivity(new Intent(MeFragment.this.requireContext(), PersonalInfoActivity.class));
                } else if (Intrinsics.areEqual(it, (ImageView)MeFragment.this.findView(R.id.iv_setting))) {
                    MeFragment.this.startActivity(new Intent(MeFragment.this.requireContext(), SettingActivity.class));
                } else {
                    // A view that is none of the three icons is ignored.
                    if (!Intrinsics.areEqual(it, (ImageView)MeFragment.this.findView(R.id.iv_msg))) {
                        return;
                    }

                    MeFragment.this.startActivity(new Intent(MeFragment.this.requireContext(), MessageBoardActivity.class));
                }

            }
        });
    }

    @Override
    public void releaseViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view or finds it under getView() and caches it; it returns null when the
     * fragment has no view, for example after onDestroyView.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
