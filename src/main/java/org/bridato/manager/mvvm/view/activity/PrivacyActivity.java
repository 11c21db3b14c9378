/*
 * Loads the raw text resource yinsi in full and shows it in the tv_content TextView, under a
 * toolbar titled protocol_and_s. The text is read once, in initViews, and nothing changes it
 * afterwards.
 */
package org.bridato.manager.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import kotlin.text.Charsets;

import org.bridato.manager.R;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

@AndroidEntryPoint
public final class PrivacyActivity extends Hilt_PrivacyActivity {

    public HashMap viewCache;

    public PrivacyActivity() {
        super(R.layout.activity_privacy);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }


    @Override
    public int getTitleResId() {
        return R.string.protocol_and_s;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public void initViews() {
        // The raw text is decoded as UTF-8 and read through an 8 KB buffer.
        InputStream inputStream = getResources().openRawResource(R.raw.yinsi);
        InputStreamReader reader = new InputStreamReader(inputStream,
                Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
        String text;
        // Reads the whole text, then closes the reader, keeping the read failure as the cause
        try {
            // The whole resource is read into one string on the calling thread before any of it is
            // displayed.
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable th) {
            // closeFinally closes the reader. If closing also fails, that failure is attached to
            // th as suppressed, so th is still what propagates.
            CloseableKt.closeFinally(bufferedReader, th);
            throw th;
        }
        // On success the reader closes with no cause, so a close failure is thrown on its own and
        // the text is never set.
        CloseableKt.closeFinally(bufferedReader, null);
        TextView textView = (TextView) findCachedView(R.id.tv_content);
        textView.setText(text);
    }

    @Override
    public View findCachedView(int id) {
        // An id that findViewById cannot resolve is stored as null and looked up again on the next
        // call.
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (android.view.View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
