/*
 * Kotlin zero-argument function object whose invoke always returns true; ResetPwdInputWatcher
 * passes the shared INSTANCE to BooleanExt.whenTrue.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns true.
 */
public final class AlwaysTrueAction extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueAction INSTANCE = new AlwaysTrueAction();

    public AlwaysTrueAction() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return true;
    }
}
