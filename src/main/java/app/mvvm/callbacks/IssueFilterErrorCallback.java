/*
 * Handles a failed issue filter list request by logging the throwable with a fixed message prefix.
 * It holds no view model and changes no state.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.StringUtils;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class IssueFilterErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IssueFilterErrorCallback INSTANCE = new IssueFilterErrorCallback();

    public IssueFilterErrorCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        // The error is not rethrown, so the failure ends here after logging.
        StringUtils.logError(th, StringUtils.checkAndAppend(th, "e", "问题跟进筛选列表失败:"), "msg", "tag", "msg");
        return Unit.INSTANCE;
    }
}
