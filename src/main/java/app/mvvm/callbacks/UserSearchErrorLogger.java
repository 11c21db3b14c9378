/*
 * Shared, stateless logger for user-search failures. It logs the throwable with a fixed prefix
 * under the "search" tags and leaves every view model untouched.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserSearchErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final UserSearchErrorLogger INSTANCE = new UserSearchErrorLogger();

    @Override
    public Unit invoke(Throwable e) {
        StringUtils.loge(e, StringUtils.startErrorMessage(e, "e", "搜索用户错误:"), "search", "tag", "search");
        return Unit.INSTANCE;
    }

    public UserSearchErrorLogger() {
        super(1);
    }
}
