/*
 * Static helpers over Robolectric activities that tests chain together. launch or open builds an
 * activity, type and click change its views, and nextIntent or next takes the activity it started
 * from the shadow's queue of started intents. click idles the main looper after each tap, and
 * nextIntent waits through TestBackend.waitFor, so requests and posted callbacks run before a test
 * reads the screen.
 */
package org.bridato.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the screens as a user does: opens the launcher (LoginActivity) or a Workbench screen by its
 * intent action, types, clicks, logs in, follows a started activity.
 */
public final class Ui {
    /**
     * Holds only static helpers, so it has no instances.
     */
    private Ui() {
    }

    /**
     * The cast to TextView also covers EditText fields.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper; results of background requests may
        // still need waitFor.
        ShadowLooper.idleMainLooper();
    }

    /** The launcher activity, started from the launch intent as the host starts it. */
    public static LoginActivity launch() {
        return (LoginActivity) TestBackend.launch();
    }

    /** Logs in with phone and password on the launcher screen and opens the main screen it starts. */
    public static MainActivity loginToMain(String phone, String password) {
        LoginActivity login = launch();
        type(login, R.id.et_user_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        // Fails with an AssertionError if the login starts any activity other than MainActivity.
        return next(login, MainActivity.class);
    }

    /** Opens a screen the way the Workbench does: its intent action resolved through the manifest. */
    public static <T extends Activity> T open(Intent intent) {
        // Resolved with flags 0. An intent that no manifest entry matches gives null, which fails
        // with a NullPointerException on the next line.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        try {
            // Unchecked cast: the caller's T must match the resolved class, or the assignment at
            // the call site fails.
            Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the activity the given one started. */
    public static String started(Activity from) {
        return nextIntent(from).getComponent().getClassName();
    }

    /** Waits for the next activity intent the given one starts, past the permission requests. */
    public static Intent nextIntent(Activity from) {
        // A one-element array so the lambda can hand its intent back out.
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            // Intents without a component, such as permission requests, are taken off the queue
            // and dropped. The loop stops at the first explicit intent or when the queue is empty.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    /** The activity the given one started, created and resumed from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextIntent(from);
        // Compared by class name with the intent's component. On a mismatch the intent is already
        // consumed, and the message shows it.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
