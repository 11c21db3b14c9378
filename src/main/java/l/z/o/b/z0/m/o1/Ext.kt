package l.z.o.b.z0.m.o1

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.bridato.manager.http.ResponseData

/** Kotlin forms of the helpers in [c]. */
fun <T> Observable<T>.r0(): Observable<T> = c.r0(this)

/** [c.b0] with onSuccess receiving the response's data. */
fun <T> Observable<ResponseData<T>>.b0(
    onFinally: () -> Unit,
    onSuccess: (T?) -> Unit,
    onFail: (Int, String) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = c.b0(this, onFinally, { onSuccess(it.data) }, onFail, onError)

fun Long.y(pattern: String): String = c.y(this, pattern)
