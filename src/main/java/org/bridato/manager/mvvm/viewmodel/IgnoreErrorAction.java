/*
 * A shared one-argument error callback that accepts a Throwable, drops it and returns Unit.
 */
package org.bridato.manager.mvvm.viewmodel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(
        mv = {1, 1, 15},
        d1 = {},
        d2 = {}
)
public final class IgnoreErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorAction INSTANCE;

    public Unit invoke(Throwable it) {
        // A null Throwable still throws here from the Kotlin parameter check, so only a real error
        // is silently swallowed.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Unit.INSTANCE;
    }

    public IgnoreErrorAction() {
        super(1);
    }

    static {
        IgnoreErrorAction action = new IgnoreErrorAction();
        INSTANCE = action;
    }
}
