/*
 * Shows a single text field set up from launch extras and hands its content back to the caller as
 * the "result" extra with RESULT_OK when the toolbar submit action is tapped. The caller's "value"
 * extra becomes the hint, and the "textType" and "textFloat" flags pick the keyboard type. Views
 * are looked up through a small per-activity cache keyed by view id.
 */
package org.bridato.manager.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import app.util.Helpers;


import org.bridato.manager.R;

public final class InputTextActivity extends Hilt_InputTextActivity {
    /**
     * Created on first use by findCachedView; maps each view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String value = getIntent().getStringExtra("value");
        if (value != null) {
            ((EditText) findCachedView(R.id.et_input)).setHint(value);
        }
        // Both flags call setInputType, so when both are true the later decimal-number setting
        // replaces the plain-text one; with neither flag set, the layout's own input type stays.
        if (getIntent().getBooleanExtra("textType", false)) {
            ((EditText) findCachedView(R.id.et_input)).setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (getIntent().getBooleanExtra("textFloat", false)) {
            ((EditText) findCachedView(R.id.et_input)).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    public InputTextActivity() {
        super(R.layout.activity_input_text);
    }

    @Override
    public View findCachedView(int i) {
        // A view that is found is stored and reused on later calls. A null result is stored too,
        // but it reads back as null, so a missing id is searched for again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_input;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    @Override
    public void initViews() {
        TextView tv_action_menu = (TextView) findCachedView(R.id.tv_action_menu);
        Helpers.show(tv_action_menu);
        tv_action_menu.setText(R.string.submit);
        tv_action_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the raw text with RESULT_OK; no trimming or validation is
                // applied.
                String value = ((EditText) findCachedView(R.id.et_input)).getText().toString();
                Activity activity2 = InputTextActivity.this;
                Intent intent = new Intent();
                intent.putExtra("result", value);
                activity2.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
