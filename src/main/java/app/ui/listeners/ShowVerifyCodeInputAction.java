/*
 * Kotlin zero-argument function. Outside password login it hides tv_get_verify_code and shows
 * tv_verify_code, and either way it returns true.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.view.activity.LoginActivity;

/**
 * Shows verification code input and hides the get-code button, unless password login is active.
 */
public final class ShowVerifyCodeInputAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final LoginActivity.Listener owner;

    public ShowVerifyCodeInputAction(LoginActivity.Listener owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Boolean invoke() {
        LoginActivity activity = this.owner.activity;
        // The flag is read through the listener's activity at invoke time, so a switch to password
        // login after construction takes effect.
        if (!activity.isPasswordLogin) {
            TextView view = (TextView) activity.findCachedView(R.id.tv_get_verify_code);
            view.setVisibility(View.GONE);
            view = (TextView) this.owner.activity.findCachedView(R.id.tv_verify_code);
            view.setVisibility(View.VISIBLE);
        }

        // The result is true on both paths, mirroring ShowGetCodeButtonAction's constant false.
        return true;
    }
}
