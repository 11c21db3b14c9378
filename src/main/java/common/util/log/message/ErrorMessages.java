package common.util.log.message;

import app.util.StringUtils;

/** Error-message building and logging; hands on to StringUtils. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static StringBuilder beginErrorMessage(Throwable error, String name, String prefix) {
        return StringUtils.checkAndAppend(error, name, prefix);
    }

    public static void logErrorMessage(Throwable error, StringBuilder sb, String str, String tag, String msg) {
        StringUtils.logError(error, sb, str, tag, msg);
    }
}
