/*
 * Runs a password-reset screen that takes a phone number, a verification code and a new password
 * typed twice, checks them locally and posts a reset request through the UserViewModel's
 * repository. initViews wires one click listener to the get-code and submit buttons and attaches
 * an input watcher to each of the four fields. observeViewModel then reacts to the view model's
 * countdown by swapping the get-code button for a countdown label, and closes the screen when
 * sendingState emits. View lookups go through findCachedView, and each use of viewModel checks it
 * for null first.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.util.Helpers;

import org.bridato.manager.http.Api;
import app.network.ApiRepository;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import app.mvvm.callbacks.ResetPwdErrorHandler;
import app.mvvm.callbacks.UserDismissAction;
import app.mvvm.callbacks.UserMessageAction;
import app.mvvm.callbacks.UserResetPwdSuccessAction;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;
import org.json.JSONObject;

import org.bridato.manager.R;
import app.ui.listeners.DisableSubmitAction;
import app.ui.listeners.ResetPwdInputWatcher;

@AndroidEntryPoint
public final class ResetPwdActivity extends Hilt_ResetPwdActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Maps view ids to the views found so far; it is created lazily on the first findCachedView
     * call, not in the constructor.
     */
    public HashMap viewCache;

    /**
     * Returns the view for an id and calls findViewById only on a cache miss. A null result is
     * stored too, but get then reads it as a miss, so an id absent from the layout is searched
     * again on every call.
     */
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

    /**
     * Passes this screen's layout resource to the superclass.
     */
    public ResetPwdActivity() {
        super(R.layout.activity_reset_pwd);
    }

    /**
     * Tells the base class which view model type to supply, which is why viewModel is cast to
     * UserViewModel throughout this class.
     */
    @Override
    public Class<UserViewModel> getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_find_back_pwd;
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
        // One listener serves both buttons and tells them apart by comparing the clicked view with
        // the cached views.
        View.OnClickListener l = new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                try {
                    if (Intrinsics.areEqual(view, (TextView) ResetPwdActivity.this.findCachedView(R.id.tv_get_verify_code))) {
                        ResetPwdActivity resetPwdActivity = ResetPwdActivity.this;
                        UserViewModel userViewModel = (UserViewModel) resetPwdActivity.viewModel;
                        if (userViewModel != null) {
                            // The phone text is sent as typed, without the isPhoneNumber check
                            // that the submit path applies.
                            userViewModel.sendVerifyCode(String.valueOf(((AppCompatEditText) resetPwdActivity.findCachedView(R.id.et_phone_num)).getText()), 1);
                        }
                    } else if (Intrinsics.areEqual(view, (TextView) ResetPwdActivity.this.findCachedView(R.id.tv_submit))) {
                        ResetPwdActivity resetPwdActivity2 = ResetPwdActivity.this;
                        UserViewModel userViewModel2 = (UserViewModel) resetPwdActivity2.viewModel;
                        if (userViewModel2 != null) {
                            String editText = String.valueOf(((AppCompatEditText) resetPwdActivity2.findCachedView(R.id.et_phone_num)).getText());
                            String editText2 = String.valueOf(((AppCompatEditText) ResetPwdActivity.this.findCachedView(R.id.et_code)).getText());
                            String editText3 = String.valueOf(((AppCompatEditText) ResetPwdActivity.this.findCachedView(R.id.et_new_pwd)).getText());
                            String editText4 = String.valueOf(((AppCompatEditText) ResetPwdActivity.this.findCachedView(R.id.et_new_pwd_repeat)).getText());
                            // Checks run in order and the first failure wins: phone format, then
                            // matching passwords, then length. For example, an invalid phone
                            // reports error_phone even when the passwords also differ, and the
                            // code field is never checked here.
                            int messageRes;
                            if (!Helpers.isPhoneNumber(editText)) {
                                messageRes = R.string.error_phone;
                            } else if (!Intrinsics.areEqual(editText3, editText4)) {
                                messageRes = R.string.error_repeat_pwd;
                            } else {
                                int length = editText3.length();
                                // Bounds are inclusive: 8 and 20 characters pass, while 7 or 21
                                // fall through to error_pwd_length.
                                if (length >= 8 && length <= 20) {
                                    // Loading is raised before the request goes out, and the
                                    // callbacks bound to the view model receive the outcome.
                                    userViewModel2.setLoading(true);
                                    ApiRepository repository = userViewModel2.userModel;
                                    // The request body keys are tel, code and newPwd.
                                    // JSONObject.put throws the checked JSONException, which the
                                    // outer catch passes on.
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("tel", editText);
                                    jsonObject.put("code", editText2);
                                    jsonObject.put("newPwd", editText3);
                                    Api api = repository.api();
                                    String json = jsonObject.toString();
                                    // The repository turns the JSON text into a request body, and
                                    // the resulting stream is subscribed with four callback
                                    // objects, each holding the view model.
                                    Helpers.subscribeResponse(Helpers.ioToMain(api.resetPwd(repository.toJsonBody(json))),
                                            new UserDismissAction(userViewModel2),
                                            new UserResetPwdSuccessAction(userViewModel2),
                                            new UserMessageAction(userViewModel2),
                                            new ResetPwdErrorHandler(userViewModel2));
                                    // Returning here skips the error-message call below, so that
                                    // call runs only when a check failed.
                                    return;
                                }
                                messageRes = R.string.error_pwd_length;
                            }
                            // Kotlin default-argument bridge: the second argument keeps its default value
                            BaseViewModel.setCountOrTotal$default(userViewModel2, messageRes, 0, 2, null);
                        }
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked JSONException unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // Both buttons share the listener built above.
        setOnClickListeners(new View[]{(TextView) findCachedView(R.id.tv_get_verify_code), (TextView) findCachedView(R.id.tv_submit)}, l);
        // Each field gets its own watcher and disable-action pair bound to this activity, so
        // typing in any field re-runs that logic.
        Helpers.watchText((AppCompatEditText) findCachedView(R.id.et_phone_num), new ResetPwdInputWatcher(this), new DisableSubmitAction(this));
        Helpers.watchText((AppCompatEditText) findCachedView(R.id.et_code), new ResetPwdInputWatcher(this), new DisableSubmitAction(this));
        Helpers.watchText((AppCompatEditText) findCachedView(R.id.et_code), new ResetPwdInputWatcher(this), new DisableSubmitAction(this));
        Helpers.watchText((AppCompatEditText) findCachedView(R.id.et_new_pwd), new ResetPwdInputWatcher(this), new DisableSubmitAction(this));
        Helpers.watchText((AppCompatEditText) findCachedView(R.id.et_new_pwd_repeat), new ResetPwdInputWatcher(this), new DisableSubmitAction(this));
    }

    @Override
    public void observeViewModel() {
        // Keeps the base class's observers before adding the ones for this screen.
        super.observeViewModel();
        UserViewModel userViewModel = (UserViewModel) this.viewModel;
        if (userViewModel != null) {
            // A positive remaining value such as 59 shows tv_verify_code with count_down_code
            // formatted around 59 and hides the get-code button. A value of 0 or less hides the
            // label and shows the button again so a new code can be requested.
            userViewModel.getCountdownLiveData().observe(this, new Observer() {

                public final void onChanged(Object obj) {
                    Long l = (Long) obj;
                    boolean z = true;
                    if (l > 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        TextView textView = (TextView) ResetPwdActivity.this.findCachedView(R.id.tv_verify_code);
                        textView.setVisibility(View.VISIBLE);
                        TextView textView2 = (TextView) ResetPwdActivity.this.findCachedView(R.id.tv_get_verify_code);
                        textView2.setVisibility(View.GONE);
                        TextView textView3 = (TextView) ResetPwdActivity.this.findCachedView(R.id.tv_verify_code);
                        textView3.setText(ResetPwdActivity.this.getString(R.string.count_down_code, new Object[]{l}));
                    }
                    if (!z) {
                        TextView textView4 = (TextView) ResetPwdActivity.this.findCachedView(R.id.tv_verify_code);
                        textView4.setVisibility(View.GONE);
                        TextView textView5 = (TextView) ResetPwdActivity.this.findCachedView(R.id.tv_get_verify_code);
                        textView5.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            });
            ((MutableLiveData) userViewModel.sendingState.getValue()).observe(this, new Observer() {

                public final void onChanged(Object obj) {
                    ResetPwdActivity.this.finish();
                }
            });
        }
    }
}
