/*
 * A Kotlin () -> Unit that does nothing. invoke calls the empty handle and returns Unit, and the
 * stateless static INSTANCE can fill any slot that requires a callback.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class NoOpFunction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public NoOpFunction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
    }
}
