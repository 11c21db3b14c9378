/*
 * Runs the whole app under Robolectric inside one test method and prints progress lines prefixed
 * with [start]. It launches the manifest's launcher activity, fills in and submits the login form,
 * then builds whichever activity the login started and reads its pager and the stored user.
 */
package org.bridato.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.bridato.manager.app.App;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start with Robolectric as the host (README "Start the program"): the backend
 * stand-in on its default port (-Dbackend.port to change it), then App from the manifest and its
 * launcher activity; there it logs in with -Dlogin=phone:password (default a seeded worker; empty
 * for none) as a user would, and prints each screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        // The port comes from the backend.port system property, or 18080 when it is unset. The
        // backend has to be running before the launcher activity makes any request.
        TestBackend.start(Integer.getInteger("backend.port", 18080));
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            System.out.println("[start] application " + app.getClass().getName() + " with component "
                    + app.generatedComponent().getClass().getName());
            Activity screen = TestBackend.launch();
            System.out.println("[start] launcher screen: " + screen.getClass().getSimpleName());
            String login = System.getProperty("login", "13800000004:Passw0rd4");
            // An empty login value stops after the launcher screen; the finally block still stops
            // the backend.
            if (login.isEmpty()) {
                return;
            }
            // Limit 2 keeps any further colons inside the password. A value with no colon gives a
            // single element, so reading account[1] then throws.
            String[] account = login.split(":", 2);
            ((EditText) screen.findViewById(R.id.et_user_phone)).setText(account[0]);
            ((EditText) screen.findViewById(R.id.et_pwd)).setText(account[1]);
            screen.findViewById(R.id.btn_login).performClick();
            // The lambda below needs an effectively final variable, and screen is reassigned once
            // the next activity is built.
            Activity loginScreen = screen;
            // Peeking leaves the intent queued so that getNextStartedActivity can take it. A toast
            // with no started activity is read as a refused login.
            TestBackend.waitFor(() -> shadowOf(loginScreen).peekNextStartedActivity() != null
                    || ShadowToast.getTextOfLatestToast() != null);
            Intent next = shadowOf(loginScreen).getNextStartedActivity();
            if (next == null) {
                System.out.println("[start] login refused: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            // Builds and resumes the started activity from its own intent.
            screen = Robolectric.buildActivity(TestBackend.activityClass(next), next).setup().get();
            ViewPager pages = screen.findViewById(R.id.vp_content);
            System.out.println("[start] after login: " + screen.getClass().getSimpleName() + " with "
                    + pages.getAdapter().getCount() + " pages, user "
                    + TestBackend.component().provideUserManager().userInfo.getName());
        } finally {
            TestBackend.stop();
        }
    }
}
