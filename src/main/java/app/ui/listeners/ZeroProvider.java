/*
 * Kotlin Function0 whose invoke always returns the Integer 0; INSTANCE is a shared stateless
 * instance declared with arity 0.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroProvider extends Lambda<Integer> implements Function0<Integer> {

    public static final ZeroProvider INSTANCE = new ZeroProvider();

    @Override
    public Integer invoke() {
        return 0;
    }

    public ZeroProvider() {
        super(0);
    }
}
