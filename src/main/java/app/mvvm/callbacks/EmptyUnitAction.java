/*
 * Stateless no-argument callback that does nothing and returns Unit. Because it holds no state,
 * the single shared INSTANCE can serve every caller that needs a do-nothing action.
 */
package app.mvvm.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }


    public EmptyUnitAction() {
        super(0);
    }
}
