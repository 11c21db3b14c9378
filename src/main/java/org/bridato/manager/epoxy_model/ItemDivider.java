/*
 * Only the background colour is set here, from the gray_f5f5f5 resource resolved against the given
 * context; size and layout come from whoever adds it.
 */
package org.bridato.manager.epoxy_model;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.bridato.manager.R;

/**
 * A divider row between list items (DividerEpoxyModel builds it and sets its height): a plain
 * view filled with the list divider colour.
 */
public class ItemDivider extends View {
    public ItemDivider(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.gray_f5f5f5));
    }
}
