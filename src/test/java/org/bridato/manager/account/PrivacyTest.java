/*
 * Walks from the launcher's register link to RegisterActivity, and from its agreement link to
 * PrivacyActivity. It then checks only the opening of the text shown. setUp starts a fresh backend
 * for each test and tearDown stops it.
 */
package org.bridato.manager.account;

import static org.junit.Assert.assertTrue;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.PrivacyActivity;
import org.bridato.manager.mvvm.view.activity.RegisterActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy text, opened from the registration's agreement link, is read from R.raw.yinsi. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    @Test public void privacyTextIsShown() {
        LoginActivity login = Ui.launch();
        Ui.click(login, R.id.tv_register);
        RegisterActivity register = Ui.next(login, RegisterActivity.class);
        Ui.click(register, R.id.tv_protocol);
        PrivacyActivity privacy = Ui.next(register, PrivacyActivity.class);
        // startsWith keeps the test independent of the rest of the text.
        assertTrue(Ui.text(privacy, R.id.tv_content).startsWith("隐私政策"));
    }
}
