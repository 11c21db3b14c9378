/*
 * Stand-in for the camera torch helper of the scanner library (lib_zxing, not served): a device
 * stand-in that keeps whether the torch is on.
 */
package camera.flash.control.support.util;

public final class FlashlightUtils {
    private static boolean enabled;

    private FlashlightUtils() {
    }

    public static void setFlashlightEnabled(boolean on) {
        enabled = on;
    }
}
