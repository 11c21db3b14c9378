/*
 * Shows the profile held in the user manager's userInfo as the right-hand text of seven
 * ItemInfoView rows. The screen only reads this data and makes no request.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

import org.bridato.manager.data.UserInfo;
import org.bridato.manager.widget.ItemInfoView;

import org.bridato.manager.R;

@AndroidEntryPoint
public final class PersonalInfoActivity extends Hilt_PersonalInfoActivity {

    public HashMap viewCache;

    public PersonalInfoActivity() {
        super(R.layout.activity_personal_info);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_personal_info;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public void initViews() {
        UserInfo userInfo = getUserManager().userInfo;
        // When userInfo is null, no row is filled and each row keeps the text from its layout.
        if (userInfo != null) {
            ((ItemInfoView) findCachedView(R.id.item_phone_num)).setRightText(userInfo
                    .getTel());
            ((ItemInfoView) findCachedView(R.id.item_name)).setRightText(userInfo.getName());
            ((ItemInfoView) findCachedView(R.id.item_id_card)).setRightText(userInfo.getIdCard());
            ((ItemInfoView) findCachedView(R.id.item_gender)).setRightText(userInfo.getSex());
            ((ItemInfoView) findCachedView(R.id.item_age)).setRightText(String.valueOf(userInfo
                    .getAge()));
            ((ItemInfoView) findCachedView(R.id.item_company)).setRightText(userInfo.getCompanyName
                    ());
            ((ItemInfoView) findCachedView(R.id.item_organization)).setRightText(userInfo.getProjectName
                    () + "/" + userInfo.getSectionName() + "/" + userInfo.getRegionName());
        }
    }

    @Override
    public View findCachedView(int id) {
        // An id that findViewById cannot resolve is stored as null and looked up again on the next
        // call.
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (android.view.View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
