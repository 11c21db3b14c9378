/*
 * Stand-in for PictureSelector's PictureSelectActivity (com.wildma.pictureselector, not served),
 * which lets the user take or pick a picture. This stand-in is the device's gallery: it returns the
 * newest file in the app's external Pictures folder as a file Uri in PictureBean (extra
 * "picture_result", RESULT_OK). With
 * no picture it returns RESULT_CANCELED. The crop extras are not used.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

import standin.DeviceFiles;

public class PictureSelectActivity extends Activity {
    public static final String PICTURE_RESULT = "picture_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File picture = DeviceFiles.newest(this, Environment.DIRECTORY_PICTURES);
        if (picture != null) {
            setResult(RESULT_OK, new Intent().putExtra(PICTURE_RESULT, new PictureBean(Uri.fromFile(picture))));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
