/*
 * Stateless error callback, shared via a single static instance, that hands the Throwable and a
 * message built with a personnel-archive load-error prefix to StringUtils.logError.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function:加载人员档案错误处理
 */
public final class PersonnelArchivesErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PersonnelArchivesErrorHandler INSTANCE = new PersonnelArchivesErrorHandler();

    public PersonnelArchivesErrorHandler() {
        // Arity 1 for the Throwable argument.
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
        StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "加载人员档案错误:"), "msg", "tag", "msg");
        return Unit.INSTANCE;
    }
}
