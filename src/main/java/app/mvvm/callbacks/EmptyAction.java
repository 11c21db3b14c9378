/*
 * RxJava Action whose run does nothing, shared through the static INSTANCE.
 */
package app.mvvm.callbacks;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
