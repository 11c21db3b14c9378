/*
 * Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing, not served), which shows the
 * camera preview and decodes the QR code it sees. The camera here is a device stand-in: the frame
 * it sees is the newest image in the app's external "camera" folder. The fragment inflates the
 * layout given by the "layout_id" argument, shows the frame in its R.id.preview_view, decodes it
 * with ZXing core (com.google.zxing) and hands the text to the callback set by setAnalyzeCallback
 * (onAnalyzeSuccess), or calls onAnalyzeFailed when there is no frame or no code in it.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.bridato.manager.R;


import standin.DeviceFiles;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        this.analyzeCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt("layout_id", R.layout.capture) : R.layout.capture;
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is one decode per resume, on the main thread, so each return re-reads the newest
        // file and calls back again; the library scans live frames on its own thread.
        Bitmap frame = cameraFrame();
        String text = frame != null ? decode(frame) : null;
        if (frame != null) {
            // The cast needs preview_view to be an ImageView; the library's layout makes it a
            // SurfaceView.
            ImageView preview = getView() != null ? (ImageView) getView().findViewById(R.id.preview_view) : null;
            if (preview != null) {
                preview.setImageBitmap(frame);
            }
        }
        if (analyzeCallback == null) {
            return;
        }
        if (text != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    /** The frame the stand-in camera sees: the newest image file in <external files>/camera. */
    private Bitmap cameraFrame() {
        File newest = DeviceFiles.newest(requireContext(), "camera");
        return newest != null ? BitmapFactory.decodeFile(newest.getAbsolutePath()) : null;
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
