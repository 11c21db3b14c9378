/* Hand-on facade for a minified library name: kotlin.text.StringsKt (contains with default mask). */
package l.b0;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    public static boolean c(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
