/*
 * RxJava Consumer of Throwable with an empty accept, shared as INSTANCE. Given as an onError
 * handler, it stops errors from going any further.
 */
package app.mvvm.callbacks;

import io.reactivex.functions.Consumer;

public final class ThrowableIgnoreConsumer<T> implements Consumer<Throwable> {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer();

    // errors are deliberately ignored
    @Override
    public final void accept(Throwable th) {
    }
}
