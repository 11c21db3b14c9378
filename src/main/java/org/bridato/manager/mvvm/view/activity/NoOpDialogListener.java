/*
 * One shared stateless instance serves as the listener for any dialog button that needs no action
 * of its own.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.DialogInterface;

/** Dialog button listener that does nothing. */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
