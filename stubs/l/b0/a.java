/* Hand-on facade for a minified library name: kotlin.text.Charsets. */
package l.b0;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a {
    public static final Charset a = Charsets.UTF_8;

    private a() {
    }
}
