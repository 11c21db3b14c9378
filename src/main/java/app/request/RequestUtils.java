/*
 * Static pass-throughs to Helpers: toRequest adds io scheduling with main-thread delivery, enqueue
 * subscribes with the finally, success, fail and error callbacks, and logError writes an info log
 * line.
 */
package app.request;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.Helpers;


/** Request helpers (in app.request, not the callers' former kotlin.* package: Robolectric loads no kotlin.* class
 * into its sandbox, so one there could not share RxJava with the app): scheduling, subscription with the ResponseData code split, logging (see c). */
public final class RequestUtils {
    private RequestUtils() {
    }

    public static <T> Observable<T> toRequest(Observable<T> observable) {
        return Helpers.ioToMain(observable);
    }

    /**
     * The returned Disposable is the caller's to keep and dispose; enqueue adds it to no
     * CompositeDisposable.
     */
    public static <T> Disposable enqueue(Observable<T> observable, Function0<Unit> onFinally,
                                         Function1<? super T, Unit> onSuccess,
                                         Function2<? super Integer, ? super String, Unit> onFail,
                                         Function1<? super Throwable, Unit> onError) {
        return Helpers.subscribeResponse(observable, onFinally, onSuccess, onFail, onError);
    }

    /**
     * Logged with Log.i under the manager tag, not at error level.
     */
    public static void logError(String msg) {
        Helpers.logInfo(msg);
    }
}
