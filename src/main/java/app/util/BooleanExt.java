/*
 * A null result from a's function also falls through: whenTrue(true, () -> null) followed by
 * otherwise gives b's value, and b runs only then.
 */
package app.util;

import kotlin.jvm.functions.Function0;

import app.util.Helpers;

/** whenTrue(cond, a) then otherwise(that, b): a's value when cond holds, else b's. */
public final class BooleanExt {
    private BooleanExt() {
    }

    public static <T> T whenTrue(boolean cond, Function0<? extends T> fn) {
        return Helpers.valueIf(cond, fn);
    }

    public static <T> T otherwise(T value, Function0<? extends T> fn) {
        return Helpers.orElse(value, fn);
    }
}
