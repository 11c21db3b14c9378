package org.bridato.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import app.base.AppComponent;

import org.bridato.manager.app.App;
import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.viewmodel.UserViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The program's start: App and its component from the manifest, the launcher screen, the login, the main pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    @Test public void launcherIsTheInjectedLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        LoginActivity login = (LoginActivity) TestBackend.launch();
        AppComponent component = TestBackend.component();
        assertSame(component.provideUserManager(), login.userManager);
        assertNotNull(login.requestDialog);
        assertTrue(login.viewModel instanceof UserViewModel);
    }

    Intent logIn(Activity login, String tel, String password) {
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(tel);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test public void wrongPasswordIsRefusedRightOneOpensMain() {
        Activity login = TestBackend.launch();
        assertNull(logIn(login, "13800000004", "wrong"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Intent next = logIn(login, "13800000004", "Passw0rd4");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("赵小工", TestBackend.component().provideUserManager().userInfo.getName());
    }

    int mainPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter().getCount();
    }

    @Test public void workerGetsThreePages() {
        TestBackend.launch();
        TestBackend.login("13800000004", "Passw0rd4");
        assertEquals(3, mainPages());
    }

    @Test public void adminGetsNoToDoPage() {
        TestBackend.launch();
        TestBackend.login("13800000000", "Root12345");
        assertEquals(2, mainPages());
    }
}
