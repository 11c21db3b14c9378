/*
 * A null message is logged as the text null, via String.valueOf in Helpers.
 */
package app.util;

import app.util.Helpers;

/** Logging; hands on to Helpers.logInfo. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void parseLog(String msg) {
        Helpers.logInfo(msg);
    }
}
