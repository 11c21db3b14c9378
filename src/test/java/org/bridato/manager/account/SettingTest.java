/*
 * Logs in as the administrator, opens SettingActivity from the Me tab and checks the current
 * version row. It then taps log out and checks both the cleared login state and the intent the
 * screen starts.
 */
package org.bridato.manager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.SettingActivity;
import org.bridato.manager.widget.ItemInfoView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Settings from the Me tab (the administrator, who has no To-do tab): the version is shown; logging out clears the user and opens the login screen in a new task. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    @Test public void versionAndLogOut() {
        MainActivity main = Ui.loginToMain("13800000000", "Root12345");
        Ui.click(main, R.id.navigation_me);
        Ui.click(main, R.id.iv_setting);
        SettingActivity setting = Ui.next(main, SettingActivity.class);
        assertEquals("2.0.2", String.valueOf(((ItemInfoView) setting.findViewById(R.id.item_current_version)).getRightText()));

        Ui.click(setting, R.id.tv_logout);
        // Checked straight after the click, so the logout must complete within the click and its
        // idled main looper.
        assertFalse(setting.getUserManager().isLoggedIn());
        Intent intent = Ui.nextIntent(setting);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Exact equality, so the intent must carry these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }
}
