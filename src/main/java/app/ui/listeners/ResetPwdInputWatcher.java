/*
 * Kotlin one-argument function run on text changes in the reset-password form. It re-reads the
 * phone, code, new-password and repeat fields and enables tv_submit only when all the checks pass.
 * The Editable argument is ignored, so one instance can serve any of the fields.
 */
package app.ui.listeners;

import android.text.Editable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.BooleanExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.view.activity.ResetPwdActivity;

/**
 * Verifies all the fields are not empty and sets submit button state.
 * @property owner ResetPwdActivity instance.
 */
public final class ResetPwdInputWatcher extends Lambda<Unit> implements Function1<Editable, Unit> {
    public final ResetPwdActivity owner;

    public ResetPwdInputWatcher(ResetPwdActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Editable editable) {
        ResetPwdActivity activity = this.owner;
        CharSequence phone = ((AppCompatEditText) activity.findCachedView(R.id.et_phone_num)).getText();
        CharSequence code = ((AppCompatEditText) activity.findCachedView(R.id.et_code)).getText();
        CharSequence newPwd = ((AppCompatEditText) activity.findCachedView(R.id.et_new_pwd)).getText();
        CharSequence newPwdRepeat = ((AppCompatEditText) activity.findCachedView(R.id.et_new_pwd_repeat)).getText();

        TextView submit = (TextView) activity.findCachedView(R.id.tv_submit);
        // The && chain short-circuits, so with phone "138" and an empty code the button is
        // disabled without testing the rest. The last term sends the repeat-field test through
        // BooleanExt with AlwaysTrueAction and AlwaysFalseAction. The Boolean cast then unboxes
        // that result and throws if it is null.
        submit.setEnabled(!(phone == null || phone.length() == 0)
                && !(code == null || code.length() == 0)
                && !(newPwd == null || newPwd.length() == 0)
                && (Boolean) BooleanExt.otherwise(
                        BooleanExt.whenTrue(!(newPwdRepeat == null || newPwdRepeat.length() == 0), AlwaysTrueAction.INSTANCE),
                        AlwaysFalseAction.INSTANCE));
        return Unit.INSTANCE;
    }
}
