/*
 * Saves the UserInfo from a successful response through the view model's UserManager, and only
 * then sets loadingState to true.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.UserInfo;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import app.base.UserManager;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class UserInfoSaveCallback extends Lambda<Unit> implements Function1<ResponseData<UserInfo>, Unit> {
    public final UserViewModel viewModel;

    public UserInfoSaveCallback(UserViewModel userViewModel) {
        super(1);
        this.viewModel = userViewModel;
    }

    @Override
    public Unit invoke(ResponseData<UserInfo> responseData) {
        // A null response throws here, before anything is saved.
        Intrinsics.checkParameterIsNotNull(responseData, "data");
        UserManager userManager = this.viewModel.userManager;
        Object data = responseData.getData();
        // Null data falls through to throwNpe below, so neither the save nor the state update
        // happens.
        if (data != null) {
            userManager.saveUser((UserInfo) data);
            // Observers of loadingState run only after saveUser returns. setValue requires the
            // main thread.
            this.viewModel.loadingState.setValue(true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
