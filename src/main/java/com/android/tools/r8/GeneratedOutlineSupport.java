package com.android.tools.r8;

import app.util.StringUtils;

/** R8's outline class of this app: the shared message-building and logging steps. */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    public static StringBuilder s(Throwable error, String name, String prefix) {
        return StringUtils.checkAndAppend(error, name, prefix);
    }

    public static void w(Throwable error, StringBuilder sb, String str, String tag, String msg) {
        StringUtils.logError(error, sb, str, tag, msg);
    }
}
