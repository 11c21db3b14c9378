package app.util;

import l.z.o.b.z0.m.o1.c;

/** Logging; hands on to c.T. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void parseLog(String msg) {
        c.T(msg);
    }
}
