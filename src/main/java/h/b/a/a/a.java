package h.b.a.a;

import app.util.StringUtils;

/** The app's R8 outline helpers under a minified name; each hands on to StringUtils. */
public final class a {
    private a() {
    }

    public static StringBuilder s(Throwable error, String name, String prefix) {
        return StringUtils.checkAndAppend(error, name, prefix);
    }

    public static void w(Throwable error, StringBuilder sb, String str, String tag, String msg) {
        StringUtils.logError(error, sb, str, tag, msg);
    }

    public static StringBuilder k(String base) {
        return StringUtils.newBuilder(base);
    }
}
