package org.bridato.manager.mvvm.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the screens as a user does: opens the launcher (LoginActivity), types, logs in. */
final class ScreenDriver {
    private ScreenDriver() {
    }

    static Intent awaitStarted(Activity activity) {
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static LoginActivity openLogin() {
        return (LoginActivity) TestBackend.launch();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in with phone and password and opens the screen the login started (MainActivity). */
    static ActivityController<MainActivity> loginToMain(String tel, String password) {
        LoginActivity login = openLogin();
        type(login, R.id.et_user_phone, tel);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
        Intent main = awaitStarted(login);
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
