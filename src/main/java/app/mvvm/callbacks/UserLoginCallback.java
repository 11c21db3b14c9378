/*
 * Handles a successful login response. It stores the returned token on the view model's
 * UserManager, then requests the current user's details with a JSON body holding platformType 2.
 * That request runs from IO to the main thread, and its outcome is routed to four user callbacks.
 * Any exception raised along the way leaves invoke as the same throwable.
 */
package app.mvvm.callbacks;

import java.util.Objects;

import app.base.UserManager;
import app.network.ApiRepository;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.data.LoginInfo;
import org.bridato.manager.http.Api;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;
import org.json.JSONObject;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class UserLoginCallback extends Lambda<Unit> implements Function1<ResponseData<LoginInfo>, Unit> {
    public final UserViewModel this$0;

    public UserLoginCallback(UserViewModel model) {
        super(1);
        this$0 = model;
    }

    @Override
    public Unit invoke(ResponseData<LoginInfo> responseData) {
        try {
            Intrinsics.checkParameterIsNotNull(responseData, "data");
            UserManager userManager = this$0.userManager;
            LoginInfo loginInfo = responseData.getData();
            if (loginInfo == null) {
                // A response without data fails here, so no token is stored and no user request is
                // sent.
                Intrinsics.throwNpe();
                throw null;
            }
            String token = loginInfo.getToken();
            Objects.requireNonNull(userManager);
            Intrinsics.checkParameterIsNotNull(token, "token");
            userManager.token = token;
            ApiRepository repository = this$0.userModel;
            Objects.requireNonNull(repository);
            // The body text is {"platformType":2}, which toJsonBody turns into the argument for
            // api.me.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platformType", 2);
            Api api = repository.api();
            String json = jsonObject.toString();
            Intrinsics.checkExpressionValueIsNotNull(json, "jsonObject.toString()");
            // The four callbacks are passed to subscribeResponse in the order hide-loading,
            // save-info, toast, then error.
            app.util.Helpers.subscribeResponse(app.util.Helpers.ioToMain(api.me(repository.toJsonBody(json))),
                    new UserLoadingHideCallback(this$0), new UserInfoSaveCallback(this$0),
                    new UserToastCallback(this$0), new UserLoginErrorCallback(this$0));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Nothing is handled here. A checked exception such as JSONException leaves as the
            // same object, unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
