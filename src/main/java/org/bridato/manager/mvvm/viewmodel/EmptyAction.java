/*
 * A shared zero-argument callback that does nothing and returns Unit. It fills a start-action slot
 * where no work is wanted, as in the sign-detail request.
 */
package org.bridato.manager.mvvm.viewmodel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(
        mv = {1, 1, 15},
        d1 = {},
        d2 = {}
)
public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE;

    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    static {
        EmptyAction action = new EmptyAction();
        INSTANCE = action;
    }
}
