/*
 * The constructor builds a horizontal row of two TextViews in code and fills them from the
 * leftText and rightText XML attributes. After that, the setters and the getter read or replace
 * either text at any time.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.bridato.manager.R;

/**
 * One row of an info form: a label on the left (attribute leftText) and a value on the right
 * (attribute rightText, or setRightText).
 */
public class ItemInfoView extends LinearLayout {
    /**
     * The label is sized to its own text, so a long label leaves less width for the value.
     */
    private final TextView leftView;
    private final TextView rightView;

    public ItemInfoView(Context context) {
        this(context, null);
    }

    public ItemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp is converted to pixels for the current screen before it is applied to all four
        // sides; at density 2 that is 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        leftView = new TextView(context);
        leftView.setTextColor(ContextCompat.getColor(context, R.color.text333333));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightView = new TextView(context);
        rightView.setGravity(Gravity.END);
        rightView.setTextColor(ContextCompat.getColor(context, R.color.text999999));
        // Width 0 with weight 1 gives the value all the width the label leaves, and END gravity
        // places its text against the right edge.
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // With the one-argument constructor attrs is null, so both strings come back null and both
        // views start with empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemInfoView);
        leftView.setText(a.getString(R.styleable.ItemInfoView_leftText));
        rightView.setText(a.getString(R.styleable.ItemInfoView_rightText));
        // The TypedArray has to be recycled once read, and nothing reads from it afterwards.
        a.recycle();
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    public CharSequence getRightText() {
        return rightView.getText();
    }
}
