package n;

import okhttp3.Headers;

/** Hand-on facade for a minified library name: okhttp3.Headers. */
public final class r {
    private r() {
    }

    public static Headers d(String... namesAndValues) {
        return Headers.of(namesAndValues);
    }
}
