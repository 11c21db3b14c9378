/*
 * Stateless RxJava Consumer of Throwable whose accept discards its argument, reached through the
 * static INSTANCE.
 */
package app.mvvm.callbacks;

import io.reactivex.functions.Consumer;

public final class ThrowableNoopConsumer<T> implements Consumer<Throwable> {
    public static final ThrowableNoopConsumer INSTANCE = new ThrowableNoopConsumer();

    // errors are deliberately ignored
    @Override
    public final void accept(Throwable th) {
    }
}
