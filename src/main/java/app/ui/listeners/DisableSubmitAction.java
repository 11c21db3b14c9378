/*
 * Kotlin zero-argument function that disables the tv_submit view of the ResetPwdActivity it was
 * built with, then returns Unit.
 */
package app.ui.listeners;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.view.activity.ResetPwdActivity;

/**
 * Disables Submit button.
 */
public final class DisableSubmitAction extends Lambda<Unit> implements Function0<Unit> {
    public final ResetPwdActivity owner;

    public DisableSubmitAction(ResetPwdActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The view is fetched anew on each invoke, and the cast fails unless tv_submit is a
        // TextView.
        TextView submit = (TextView) this.owner.findCachedView(R.id.tv_submit);
        submit.setEnabled(false);
        return Unit.INSTANCE;
    }
}
