/*
 * Part of the device stand-ins in stubs/ (the lib_zxing and Baidu OCR camera screens, the
 * PictureSelector gallery): what the stand-in camera sees or the gallery offers is the newest file
 * in a folder of the app's external files ("camera" for the camera, Pictures for the gallery).
 */
package standin;

import android.content.Context;

import java.io.File;

public final class DeviceFiles {
    private DeviceFiles() {
    }

    /** The newest file in the app's external files folder {@code type}, or null when it is empty. */
    public static File newest(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        File[] files = dir != null ? dir.listFiles() : null;
        File newest = null;
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        return newest;
    }
}
