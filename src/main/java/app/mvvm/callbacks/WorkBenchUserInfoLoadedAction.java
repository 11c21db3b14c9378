/*
 * Success callback that runs after the work bench loads user info. The user from the response is
 * saved through the view model's user manager. Only after that is the sign detail loaded, using
 * the view model's current userId, keyword and endDate.
 */
package app.mvvm.callbacks;

import org.bridato.manager.data.UserInfo;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.WorkBenchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkBenchUserInfoLoadedAction extends Lambda<Unit> implements Function1<ResponseData<UserInfo>,Unit> {

    public final WorkBenchViewModel viewModel;

    @Override
    public Unit invoke(ResponseData<UserInfo> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        UserInfo userInfo = data.getData();
        // A response without user data throws NullPointerException here, so neither the save nor
        // the sign-detail load happens.
        if (userInfo == null) {
            Intrinsics.throwNpe();
        }
        viewModel.userManager.saveUser(userInfo);
        viewModel.loadSignDetail(viewModel.userId, viewModel.keyword, viewModel.endDate);
        return Unit.INSTANCE;
    }

    public WorkBenchUserInfoLoadedAction(WorkBenchViewModel receiver) {
        super(1);
        viewModel = receiver;
    }
}
