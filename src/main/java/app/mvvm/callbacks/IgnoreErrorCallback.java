/*
 * Shared error handler that accepts a Throwable and discards it, so the error is neither logged
 * nor shown to the user.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class IgnoreErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    public IgnoreErrorCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        // Only a null argument has an effect: it throws here. Any other Throwable is dropped.
        Intrinsics.checkParameterIsNotNull(th, "it");
        return Unit.INSTANCE;
    }
}
