/*
 * An RxJava Action with an empty run, exposed as a reusable INSTANCE.
 */
package app.mvvm.callbacks;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
