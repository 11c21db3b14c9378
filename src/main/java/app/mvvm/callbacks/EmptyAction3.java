/*
 * Shared callback that takes no arguments, does nothing and returns Unit, for places that require
 * a Function0 but need no action.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class EmptyAction3 extends Lambda<Unit> implements Function0<Unit> {
    // The class holds no state, so one instance serves every caller.
    public static final EmptyAction3 INSTANCE = new EmptyAction3();

    public EmptyAction3() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
