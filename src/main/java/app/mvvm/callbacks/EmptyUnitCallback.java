/*
 * Shared one-argument callback that accepts a Unit, ignores it and returns Unit; since it holds no
 * state, the single INSTANCE is reused.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class EmptyUnitCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
    public static final EmptyUnitCallback INSTANCE = new EmptyUnitCallback();

    public EmptyUnitCallback() {
        // Arity 1 matches the single invoke parameter.
        super(1);
    }

    @Override
    public Unit invoke(Unit unit) {
        return Unit.INSTANCE;
    }
}
