/*
 * Shows the settings screen: it fills in the current-version row and routes clicks on the
 * reset-password row to ResetPwdActivity and clicks on the logout text to a full sign-out. One
 * click listener serves both views, telling them apart by identity against findCachedView lookups,
 * which cache views by id.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.mvvm.viewmodel.TertiaryAreaViewModel;
import org.bridato.manager.widget.ItemInfoView;

import org.bridato.manager.R;

@AndroidEntryPoint
public final class SettingActivity extends Hilt_SettingActivity {
    /**
     * Id-to-view cache filled by findCachedView; it stays null until the first lookup.
     */
    public HashMap viewCache;

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_setting;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void initViews() {
        ((ItemInfoView) findCachedView(R.id.item_current_version)).setRightText("2.0.2");
        // Single listener for both clickable views; a click on any other view it is attached to
        // does nothing.
        View.OnClickListener l = new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (Intrinsics.areEqual(view, (ItemInfoView) SettingActivity.this.findCachedView(R.id.item_reset_pwd))) {
                    SettingActivity.this.startActivity(new Intent(SettingActivity.this, ResetPwdActivity.class));
                } else if (Intrinsics.areEqual(view, (TextView) SettingActivity.this.findCachedView(R.id.tv_logout))) {
                    // Logout clears the user session and the static area cache in
                    // TertiaryAreaViewModel, so cached areas from this account are not reused
                    // after the next login. It then opens LoginActivity as a fresh task and
                    // finishes this screen.
                    SettingActivity.this.getUserManager().logout();
                    TertiaryAreaViewModel.cachedAreas = null;
                    SettingActivity settingActivity = SettingActivity.this;
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    // New task that clears the existing back stack
                    intent.setFlags(268468224);
                    settingActivity.startActivity(intent);
                    SettingActivity.this.finish();
                }
            }
        };
        setOnClickListeners(new View[]{(ItemInfoView) findCachedView(R.id.item_reset_pwd), (TextView) findCachedView(R.id.tv_logout)}, l);
    }
}
