/*
 * Kotlin zero-argument function object whose invoke always returns false; ResetPwdInputWatcher
 * passes the shared INSTANCE as its fallback.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns false.
 */
public final class AlwaysFalseAction extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysFalseAction INSTANCE = new AlwaysFalseAction();

    public AlwaysFalseAction() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return false;
    }
}
