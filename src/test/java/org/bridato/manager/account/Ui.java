package org.bridato.manager.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Steps of the account tests: type, click, follow a started activity, wait for the loopback server's answer. */
final class Ui {
    private Ui() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The launcher activity, started from the launch intent as the host starts it. */
    static LoginActivity launch() {
        return (LoginActivity) TestBackend.launch();
    }

    /** Logs in with phone and password on the launcher screen, then opens the Me tab of the main screen. */
    static MainActivity meTab(String phone, String password) {
        LoginActivity login = launch();
        type(login, R.id.et_user_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        TestBackend.waitFor(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        click(main, R.id.navigation_me);
        return main;
    }

    /** The class name of the activity the given one started. */
    static String started(Activity from) {
        return nextIntent(from).getComponent().getClassName();
    }

    /** The next activity intent the given one started, past the permission requests. */
    static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The activity the given one started, created and resumed from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextIntent(from);
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
