/*
 * Resets the seeded user's password through ResetPwdActivity, using the SMS code the backend
 * recorded. It then logs in twice from fresh launcher screens: the old password must leave the
 * login screen open with an error toast, and the new one must start MainActivity.
 */
package org.bridato.manager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.ResetPwdActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting the password with an SMS code: the old password is then refused, the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest {
    static final String PHONE = "13800000004";

    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    static LoginActivity logIn(String password) {
        // Clears earlier toasts so the wait below ends only on a toast from this attempt.
        ShadowToast.reset();
        LoginActivity login = Ui.launch();
        Ui.type(login, R.id.et_user_phone, PHONE);
        Ui.type(login, R.id.et_pwd, password);
        Ui.click(login, R.id.btn_login);
        // Ends on whichever comes first, the login screen finishing or any toast; the callers
        // check which one it was.
        TestBackend.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test public void resetThenOnlyTheNewPasswordLogsIn() {
        LoginActivity login = Ui.launch();
        Ui.click(login, R.id.tv_forget_pwd);
        ResetPwdActivity reset = Ui.next(login, ResetPwdActivity.class);
        Ui.type(reset, R.id.et_phone_num, PHONE);
        Ui.click(reset, R.id.tv_get_verify_code);
        TestBackend.waitFor(() -> TestBackend.server.lastCode(PHONE) != null);
        Ui.type(reset, R.id.et_code, TestBackend.server.lastCode(PHONE));
        Ui.type(reset, R.id.et_new_pwd, "NewPassw0rd4");
        Ui.type(reset, R.id.et_new_pwd_repeat, "NewPassw0rd4");
        Ui.click(reset, R.id.tv_submit);
        // The reset counts as done once ResetPwdActivity finishes.
        TestBackend.waitFor(reset::isFinishing);

        LoginActivity refused = logIn("Passw0rd4");
        // A refused login leaves the screen open.
        assertFalse(refused.isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        LoginActivity accepted = logIn("NewPassw0rd4");
        assertEquals(MainActivity.class.getName(), Ui.started(accepted));
    }
}
