/*
 * List view model for WorkCompany items whose loadData override ignores its arguments and returns
 * without any work.
 */
package org.bridato.manager.mvvm.viewmodel;

import java.util.Map;

import org.bridato.manager.data.WorkCompany;

public final class WorkCompanyListViewModel extends BaseListViewModel<WorkCompany> {
    @Override
    public void loadData(boolean loadMore, boolean refresh, Map<String, String> para) {

    }
}
