/*
 * Stateless code-and-message callback that writes the message, after a fixed Chinese prefix, to
 * the Android info log under the tag "msg". A null message appears as the text "null". One shared
 * INSTANCE serves every caller.
 */
package app.mvvm.callbacks;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyLoadErrorLogger extends Lambda<Unit> implements Function2<Integer, String, Unit>  {

    public final static ReplyLoadErrorLogger INSTANCE = new ReplyLoadErrorLogger();
    @Override
    public Unit invoke(Integer integer, String msg) {
        // Unboxing throws NullPointerException when the code is null, so nothing is logged.
        int c = integer;
        Intrinsics.checkParameterIsNotNull("msg", "tag");
        String msg1 = "加载回复错误:" + msg;
        String tag = "msg";
        Log.i(tag, String.valueOf(msg1));
        return Unit.INSTANCE;
    }

    public ReplyLoadErrorLogger() {
        super(2);
    }
}
