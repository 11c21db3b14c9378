/*
 * Runs phone-number verification and login. sendVerifyCode and login each check the number, switch
 * loading on, and pass a Helpers.ioToMain-wrapped call from ModifyPwdRepository to
 * Helpers.subscribeResponse with four callbacks: completion, success, error code and throwable. A
 * successful code request shows a string and starts a one-second interval whose ticks go to
 * UserCountdownConsumer, and the resulting Disposable is kept so onCleared can stop it. Login
 * sends a JSON body whose key depends on the login mode and hands results to the User* callback
 * classes, each built with this view model.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.UserManager;

import app.mvvm.callbacks.EmptyRunnable;
import app.mvvm.callbacks.ThrowableIgnoreConsumer;
import app.mvvm.callbacks.UserCountdownConsumer;
import app.mvvm.callbacks.UserLoginCallback;
import app.mvvm.callbacks.UserLoginErrorAction;
import app.mvvm.callbacks.UserResetLoadingCallback;
import app.mvvm.callbacks.UserLoginToastCallback;

import app.network.ModifyPwdRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import app.util.Helpers;

import org.bridato.manager.http.ResponseData;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.LazyKt;

public final class UserViewModel extends BaseViewModel {
    /**
     * Tick count for the countdown: intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the
     * first at once and then one per second, so the last tick lands 60 seconds after the first.
     */
    public final long intervalSeconds = 61;

    /**
     * Only the most recent countdown is kept here; onCleared disposes it.
     */
    public Disposable disposable;

    /**
     * Created on the first getCountdownLiveData call through LongLiveDataFactory; the field is a
     * raw Lazy, which is why the getter casts.
     */
    public final Lazy countdownLiveData = LazyKt.lazy(LongLiveDataFactory.INSTANCE);

    public final MutableLiveData<Long> getCountdownLiveData() {
        return (MutableLiveData) this.countdownLiveData.getValue();
    }

    /**
     * Built eagerly, unlike the two Lazy holders, and toggled through setLoading.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData();

    /**
     * Built lazily through BooleanLiveDataFactory.INSTANCE on first getValue.
     */
    public final Lazy sendingState = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);

    public final ModifyPwdRepository userModel;
    public final UserManager userManager;

    /**
     * Requests a verification code of the given type for tel. tel must not be null, because
     * tel.length() is read before any other check.
     */
    public final void sendVerifyCode(final String tel, int type) {
        // An empty number is rejected before Helpers.isPhoneNumber is consulted, and both failures show the same
        // error_phone toast.
        if (!(tel.length() == 0) && Helpers.isPhoneNumber(tel)) {
            // Loading is switched on only after the number passes, so an invalid number never
            // shows it.
            setLoading(true);
            Helpers.subscribeResponse(Helpers.ioToMain(userModel.api().getVerifyCode(tel, type)),
                    () -> {
                        setLoading(false);
                        return Unit.INSTANCE;
                    },
                    (ResponseData<Map<String, String>> data) -> {
                        // default-argument stub: the toast keeps its default duration
                        BaseViewModel.setCountOrTotal$default(this, org.bridato.manager.R.string.su_get_code, 0, 2, null);
                        // counts down once per second until a new code may be requested
                        disposable = io.reactivex.Observable.intervalRange(0L, intervalSeconds, 0L, 1L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UserCountdownConsumer(this), ThrowableIgnoreConsumer.INSTANCE, EmptyRunnable.INSTANCE);
                        return Unit.INSTANCE;
                    },
                    (Integer errorCode, String msg) -> {
                        // A null message is skipped, so an error-code reply can end with no
                        // visible message.
                        if (msg != null) {
                            BaseViewModel.setMessageOrToast$default(this, msg, 0, 2, null);
                        }
                        return Unit.INSTANCE;
                    },
                    (Throwable e) -> {
                        // Any throwable reaching this callback shows the generic error_get_code
                        // string instead of its own message.
                        BaseViewModel.setCountOrTotal$default(this, org.bridato.manager.R.string.error_get_code, 0, 2, null);
                        return Unit.INSTANCE;
                    });
        } else {
            BaseViewModel.setCountOrTotal$default(this, org.bridato.manager.R.string.error_phone, 0, 2, null);
        }
    }

    //登录：密码登录或验证码登录，成功后保存 token 并拉取用户信息
    public final void login(String tel, String passwordOrCode, boolean isPasswordLogin) {
        // Same phone check as sendVerifyCode, but it returns early, so no body is built and
        // loading is never touched.
        if (tel.length() == 0 || !Helpers.isPhoneNumber(tel)) {
            BaseViewModel.setCountOrTotal$default(this, org.bridato.manager.R.string.error_phone, 0, 2, null);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tel", tel);
            // Exactly one credential key is sent: with isPasswordLogin true the body is {"tel",
            // "password"}, otherwise {"tel", "code"}.
            jsonObject.put(isPasswordLogin ? "password" : "code", passwordOrCode);
            String json = jsonObject.toString();
            // Set after the JSON is built, so a JSONException leaves loading off.
            setLoading(true);
            // The same body goes to login or loginWithCode depending on the mode. The four
            // callback objects fill the completion, success, error-code and throwable slots in
            // that order.
            Helpers.subscribeResponse(Helpers.ioToMain(isPasswordLogin ? userModel.api().login(userModel.toJsonBody(json)) : userModel.api().loginWithCode(userModel.toJsonBody(json))),
                    new UserResetLoadingCallback(this), new UserLoginCallback(this), new UserLoginToastCallback(this), new UserLoginErrorAction(this));
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, so callers of login need no try block.
            throw new RuntimeException(e);
        }
    }

    @ViewModelInject
    public UserViewModel(ModifyPwdRepository mUserModel, UserManager mUserManager,
                         @Assisted SavedStateHandle save) {
        // The SavedStateHandle is accepted so the assisted factory can pass it, but it is not
        // stored.
        this.userModel = mUserModel;
        this.userManager = mUserManager;
    }

    @Override
    public void onCleared() {
        // Disposing stops further countdown ticks; clearing the field lets a later onCleared run
        // without disposing twice.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }
}
