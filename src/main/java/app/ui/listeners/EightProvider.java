/*
 * Kotlin Function0 whose invoke always returns the Integer 8; INSTANCE is a shared stateless
 * instance declared with arity 0.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EightProvider extends Lambda<Integer> implements Function0<Integer> {

    public static final EightProvider INSTANCE = new EightProvider();

    @Override
    public Integer invoke() {
        return 8;
    }

    public EightProvider() {
        super(0);
    }
}
