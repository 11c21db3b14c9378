/*
 * Runs the login screen: one click listener dispatches every button by view id, switchLoginMode
 * swaps the password and code inputs, and the current mode decides which field is sent as the
 * secret. On start it shows password mode and asks for location and camera if they are not yet
 * granted; a denial opens a non-cancelable dialog offering a retry or the settings. Observers move
 * on to MainActivity when loadingState turns true and drive the code countdown through Listener.
 */
package org.bridato.manager.mvvm.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ShowGetCodeButtonAction;
import app.ui.listeners.ShowVerifyCodeInputAction;

import dagger.hilt.android.AndroidEntryPoint;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;

import app.ui.listeners.LoginRetryClickListener;
import app.ui.listeners.PermissionRetryPrompt;
import app.ui.listeners.PermissionSettingsClickListener;
import app.ui.listeners.PermissionSettingsPrompt;

/**
 * 登录：手机号 + 密码，或手机号 + 短信验证码。登录成功后进入主界面。
 */
@AndroidEntryPoint
public final class LoginActivity extends Hilt_LoginActivity<UserViewModel> {
    /**
     * Tags the request so that onRequestPermissionsResult ignores the results of other requests.
     */
    public static final int PERMISSION_REQUEST_CODE = 1001;
    // 启动时申请的权限
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    // 短信验证码的类型（0 注册，1 重置密码，其它为登录）
    public static final int LOGIN_CODE_TYPE = 2;

    // true: 密码登录，false: 验证码登录
    public boolean isPasswordLogin = true;

    public LoginActivity() {
        super(R.layout.activity_login);
    }

    @Override
    public Class<UserViewModel> getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    public void initViews() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // The phone is read and trimmed on every click, even for mode switches that don't
                // use it.
                String phone = ((EditText) findCachedView(R.id.et_user_phone)).getText().toString().trim();
                if (id == R.id.tv_login_with_pwd) {
                    switchLoginMode(true);
                } else if (id == R.id.tv_login_with_phone) {
                    switchLoginMode(false);
                } else if (id == R.id.tv_get_verify_code) {
                    // No emptiness check happens here; the trimmed phone goes to the view model as
                    // it is.
                    viewModel.sendVerifyCode(phone, LOGIN_CODE_TYPE);
                } else if (id == R.id.btn_login) {
                    int inputId = isPasswordLogin ? R.id.et_pwd : R.id.et_verify_code;
                    // Unlike the phone, the secret is not trimmed, so spaces stay part of a
                    // password.
                    String secret = ((EditText) findCachedView(inputId)).getText().toString();
                    viewModel.login(phone, secret, isPasswordLogin);
                } else if (id == R.id.tv_forget_pwd) {
                    startActivity(new Intent(LoginActivity.this, ResetPwdActivity.class));
                } else if (id == R.id.tv_register) {
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                }
            }
        };
        setOnClickListeners(new View[]{findCachedView(R.id.tv_login_with_pwd), findCachedView(R.id.tv_login_with_phone),
                findCachedView(R.id.tv_get_verify_code), findCachedView(R.id.btn_login),
                findCachedView(R.id.tv_forget_pwd), findCachedView(R.id.tv_register)}, listener);
        // Starts in password mode, which also hides the countdown text.
        switchLoginMode(true);
        requestPermissions();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // set after the user info is saved: the login is complete
        viewModel.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loggedIn) {
                // Only true navigates; null and false leave the screen as it is.
                if (loggedIn != null && loggedIn) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes login from the back stack, so Back from the main screen
                    // does not return here.
                    finish();
                }
            }
        });
        // A new Listener holds this activity, and observing with this as owner ties it to the
        // activity's lifecycle.
        viewModel.getCountdownLiveData().observe(this, new Listener(this));
    }

    /* 切换密码登录 / 验证码登录 */
    public void switchLoginMode(boolean passwordLogin) {
        isPasswordLogin = passwordLogin;
        // Example: passwordLogin false hides et_pwd, makes the password indicator INVISIBLE so
        // that it keeps its space, and shows the code field, its indicator and the get-code
        // button.
        int pwdVisibility = passwordLogin ? View.VISIBLE : View.GONE;
        int codeVisibility = passwordLogin ? View.GONE : View.VISIBLE;
        findCachedView(R.id.et_pwd).setVisibility(pwdVisibility);
        findCachedView(R.id.view_pwd_indicator).setVisibility(pwdVisibility == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        findCachedView(R.id.et_verify_code).setVisibility(codeVisibility);
        findCachedView(R.id.view_phone_indicator).setVisibility(codeVisibility == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        // The countdown text starts hidden after any switch, even while a countdown is running.
        findCachedView(R.id.tv_verify_code).setVisibility(View.GONE);
        findCachedView(R.id.tv_get_verify_code).setVisibility(codeVisibility);
    }

    /* 申请尚未授予的权限 */
    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Only permissions not yet granted are collected, so a start with everything granted
            // sends no request.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Stops at the first denied permission, so at most one dialog shows per result.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // True after an ordinary denial; false when the user chose never to be asked
                // again, which leads to the settings dialog instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    // 被拒绝：再次申请或退出
                    PermissionRetryPrompt prompt = new PermissionRetryPrompt(this);
                    // Not cancelable, so Back or an outside tap cannot dismiss it and one of the
                    // two buttons must be used.
                    new AlertDialog.Builder(this).setMessage(R.string.permission_tip).setCancelable(false)
                            .setPositiveButton(R.string.confirm, new LoginRetryClickListener(0, prompt))
                            .setNegativeButton(R.string.cancel_close_apply, new LoginRetryClickListener(1, prompt)).show();
                } else {
                    // 被永久拒绝：去系统设置或退出
                    PermissionSettingsPrompt prompt = new PermissionSettingsPrompt(this);
                    new AlertDialog.Builder(this).setMessage(R.string.permission_tip).setCancelable(false)
                            .setPositiveButton(R.string.confirm, new PermissionSettingsClickListener(0, prompt))
                            .setNegativeButton(R.string.cancel_close_apply, new PermissionSettingsClickListener(1, prompt)).show();
                }
                return;
            }
        }
    }

    /**
     * Follows the SMS countdown: while it runs the remaining seconds replace the get-code button,
     * at zero the button comes back.
     */
    public static final class Listener implements Observer<Long> {
        public final LoginActivity activity;

        public Listener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(Long seconds) {
            // E.g. 59 fills the count_down_code text with 59, while null or 0 goes to the else
            // branch.
            if (seconds != null && seconds > 0) {
                new ShowVerifyCodeInputAction(this).invoke();
                // Looked up through the activity, since this static class has no view access of
                // its own.
                TextView countdown = activity.findCachedView(R.id.tv_verify_code);
                countdown.setText(activity.getString(R.string.count_down_code, seconds));
            } else {
                new ShowGetCodeButtonAction(this).invoke();
            }
        }
    }
}
