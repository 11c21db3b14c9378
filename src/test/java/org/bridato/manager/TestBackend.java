/*
 * All state lives in the static server field. start stops any running server, starts a new one and
 * publishes its address in the backend.url property; stop clears the field, so only one backend
 * runs at a time. The other helpers work on the Robolectric application: launch builds the
 * launcher activity, login drives the app's own HttpService and UserManager, and waitFor pumps the
 * main looper so that callbacks posted from request threads get run.
 */
package org.bridato.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.base.AppComponent;
import app.base.UserManager;
import app.network.ModifyPwdRepository;

import backend.StubServer;
import keystore.AndroidKeyStoreProvider;

import java.util.function.BooleanSupplier;

import org.bridato.manager.app.App;
import org.bridato.manager.data.LoginInfo;
import org.bridato.manager.data.UserInfo;
import org.bridato.manager.http.ResponseData;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test host helper: starts the backend stand-in (fresh seed state) on a free loopback port, points
 * the app at it through the system property backend.url, and installs the device key store
 * stand-in that EncryptedSharedPreferences needs. Call start() before the app's first request and
 * stop() after the test. launch() starts the launcher activity from the manifest, login() stores a
 * seeded user in the app's UserManager, waitFor() lets requests answer.
 */
public final class TestBackend {
    /**
     * Public so tests can read what the backend recorded, such as the last SMS code for a phone.
     * It is null between stop and the next start.
     */
    public static StubServer server;

    public static StubServer start() {
        // Port 0 is passed on to StubServer.start. The URL below is built from server.port(), not
        // from this argument.
        return start(0);
    }

    public static StubServer start(int port) {
        AndroidKeyStoreProvider.install();
        // the user grants what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stops any earlier server first, so calling start twice does not leave the old one
        // running.
        stop();
        server = StubServer.start(port);
        // Set only after the server is up, because the port is known only then; the URL ends with
        // a slash.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The running app's component (App from the manifest). */
    public static AppComponent component() {
        return (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /**
     * Logs a seeded user in as UserViewModel does (api/v1/login, the token into UserManager,
     * api/v1/me) through the app's own HttpService and stores the user in the app's UserManager.
     */
    public static UserInfo login(String tel, String password) {
        AppComponent component = component();
        UserManager userManager = component.provideUserManager();
        // another user logs out first, as SettingActivity does
        userManager.logout();
        ModifyPwdRepository repository = new ModifyPwdRepository();
        repository.httpService = AppComponent.provideHttpService(component);
        // Built by plain concatenation, so tel and password go into the JSON unescaped and must
        // not contain quotes or backslashes.
        String body = "{\"tel\":\"" + tel + "\",\"password\":\"" + password + "\"}";
        ResponseData<LoginInfo> login = repository.api().login(repository.toJsonBody(body)).blockingFirst();
        // Any non-zero code aborts with the server's message before the token or the user is
        // touched.
        if (login.getCode() != 0) {
            throw new IllegalStateException(login.getMsg());
        }
        // The token is stored before the me request is sent, following the login sequence above.
        // blockingFirst waits for each response on the calling thread.
        userManager.token = login.getData().getToken();
        UserInfo user = repository.api().me(repository.toJsonBody("{\"platformType\":2}")).blockingFirst().getData();
        userManager.saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. The condition is tested first, so one that already holds returns
        // without idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs everything queued on the main looper, where request threads post their results,
            // then sleeps 20 ms so the loop does not spin.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** The activity class an explicit intent names. */
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Only explicit intents work. A null component throws NullPointerException, and a
            // named class that is not an Activity makes asSubclass throw ClassCastException.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the launcher activity as the host does: the manifest's MAIN/LAUNCHER intent. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which then fails inside
        // activityClass.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() creates, starts and resumes the activity and makes it visible.
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }
}
