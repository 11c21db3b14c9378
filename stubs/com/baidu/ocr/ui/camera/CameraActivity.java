/*
 * Stand-in for the Baidu OCR UI's CameraActivity (not served), which photographs an ID card. The
 * camera is a device stand-in: what it sees is the newest image in the app's external "camera"
 * folder. That picture is saved to the "outputFilePath" extra and the activity returns RESULT_OK
 * with the requested "contentType"; with no picture it returns RESULT_CANCELED.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import standin.DeviceFiles;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String output = getIntent().getStringExtra("outputFilePath");
        File frame = DeviceFiles.newest(this, "camera");
        // This runs and finishes inside onCreate with no UI and overwrites any existing output
        // file, where the SDK's activity shows a camera and waits for the user to shoot.
        if (output != null && frame != null && copy(frame, new File(output))) {
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
