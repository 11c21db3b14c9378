package app.util

import io.reactivex.Observable

/** Kotlin forms of the helpers in [Helpers]. */
fun <T> Observable<T>.ioToMain(): Observable<T> = Helpers.ioToMain(this)
