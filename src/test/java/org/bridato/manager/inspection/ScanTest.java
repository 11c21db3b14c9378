/*
 * Tests the scanner screen's two outcomes against a backend that is logged in before each test.
 * cameraSees writes a QR image of the given text to the app's external "camera" files folder; it
 * must run before scan, which launches the screen. scan checks that the implicit "scanner" intent
 * resolves to ScannerActivity, then builds the screen with a "type" extra that selects the
 * outcome. The patrol type, given a GPS fix and the SiteGeocoder shadow, ends in a check-in toast,
 * while an empty type opens the work order named by the scanned text.
 */
package org.bridato.manager.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.bridato.manager.TestBackend;
import org.bridato.manager.mvvm.view.activity.ScannerActivity;
import org.bridato.manager.mvvm.view.activity.WorkOrderDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** QR scanning: a patrol check-in at the scanned point, or the scanned work order. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Before public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000004", "Passw0rd4");
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /** What the stand-in camera sees: a QR code of the text in the app's external "camera" folder. */
    static void cameraSees(String text) throws Exception {
        // getExternalFilesDir creates the folder if needed; frame.png is overwritten on each call,
        // so only the last text is scanned.
        Context context = RuntimeEnvironment.getApplication();
        File frame = new File(context.getExternalFilesDir("camera"), "frame.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            // A 400x400 code with no logo; the PNG quality argument has no effect because PNG is
            // lossless. try-with-resources closes the stream, so the file is complete before the
            // screen opens.
            CodeUtils.createImage(text, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static ScannerActivity scan(String type) {
        // setPackage limits resolution to this app, so the assertion below checks that this app's
        // manifest maps the "scanner" action to ScannerActivity.
        Intent intent = new Intent("scanner").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("type", type);
        assertEquals(ScannerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Robolectric does not launch activities from intents, so the same intent is passed to
        // buildActivity.
        return Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
    }

    /** The device's geocoding service: the site's address for any fix. */
    @Implements(Geocoder.class)
    public static class SiteGeocoder {
        /**
         * Replaces Geocoder.getFromLocation while the shadow is configured, returning the one site
         * address whatever the coordinates or maxResults.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "东湖站基坑");
            return Collections.singletonList(address);
        }
    }

    /**
     * Only this test installs the geocoder shadow.
     */
    @Config(shadows = SiteGeocoder.class)
    @Test public void patrolScanChecksInAtThePointWithTheLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front, so no runtime permission request blocks
        // the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5928);
        location.setLongitude(114.3055);
        location.setAccuracy(5f);
        // A 5 m accurate fix set as GPS's last known location, with the provider enabled.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        cameraSees("P101");

        ScannerActivity activity = scan("app:m:patrol:scan");

        // The screen finishes itself once the check-in request returns, so the toast is read only
        // after that.
        TestBackend.waitFor(activity::isFinishing);
        assertEquals("巡检打卡成功", ShadowToast.getTextOfLatestToast());
    }

    @Test public void otherScanOpensTheScannedWorkOrder() throws Exception {
        cameraSees("9701");

        // An empty type is not the patrol type, so the scan is treated as a work order number.
        ScannerActivity activity = scan("");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The scanned text itself is passed on as the detail screen's "id" extra.
        assertEquals("9701", next.getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }
}
