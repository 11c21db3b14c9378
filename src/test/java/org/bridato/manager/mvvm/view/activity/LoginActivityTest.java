/*
 * Drives LoginActivity against TestBackend, started before and stopped after each test, with Ui
 * helpers that launch the screen, type into fields and give the next started Intent. A good login
 * must start MainActivity, finish the login screen and leave the user's name in the user manager;
 * a refused login must show a toast and start nothing.
 */
package org.bridato.manager.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.StubServer;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone + password or phone + SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    @Test public void passwordLoginOpensMain() {
        LoginActivity login = Ui.launch();
        Ui.type(login, R.id.et_user_phone, "13800000004");
        Ui.type(login, R.id.et_pwd, "Passw0rd4");
        login.findViewById(R.id.btn_login).performClick();
        Intent started = Ui.nextIntent(login);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The login screen finishes itself once main is started, so it does not stay under main.
        assertTrue(login.isFinishing());
        // The name comes from the user record for this phone, not from anything typed.
        assertEquals("赵小工", login.getUserManager().userInfo.getName());
    }

    @Test public void smsCodeLoginOpensMain() {
        LoginActivity login = Ui.launch();
        login.findViewById(R.id.tv_login_with_phone).performClick();
        // isPasswordLogin is read directly to prove the mode switched before the phone is typed.
        assertFalse(login.isPasswordLogin);
        Ui.type(login, R.id.et_user_phone, "13800000003");
        login.findViewById(R.id.tv_get_verify_code).performClick();
        // The code is requested asynchronously; the test waits until StubServer holds a code for
        // this phone and then types that exact value.
        TestBackend.waitFor(() -> StubServer.lastCode("13800000003") != null);
        Ui.type(login, R.id.et_verify_code, StubServer.lastCode("13800000003"));
        login.findViewById(R.id.btn_login).performClick();
        Intent started = Ui.nextIntent(login);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("张工长", login.getUserManager().userInfo.getName());
    }

    @Test public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Ui.launch();
        Ui.type(login, R.id.et_user_phone, "13800000004");
        Ui.type(login, R.id.et_pwd, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The server's message arrives after the request, so the test waits for that toast text
        // instead of asserting at once.
        TestBackend.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test public void emptyPhoneIsRefused() {
        LoginActivity login = Ui.launch();
        Ui.type(login, R.id.et_pwd, "Passw0rd4");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for any toast, then checks that it is the local error_phone string and that no
        // screen was started.
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
