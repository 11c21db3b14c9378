/*
 * Implementers supply the three branches; accept checks the type first, and only an
 * MBusinessException whose code equals STATUS_LOGIN_OVER_TIME goes to loginOverTime instead of
 * businessError.
 */
package org.bridato.manager.http

import io.reactivex.functions.Consumer

/**
 * Observer的错误Consumer: sorts a failure into a business error (a non-zero code), an expired login
 * (code 401) or any other error.
 */
interface ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t is MBusinessException) {
            if (t.code == ResponseData.STATUS_LOGIN_OVER_TIME) loginOverTime() else businessError(t)
        } else {
            error(t)
        }
    }

    fun businessError(t: MBusinessException)

    fun error(t: Throwable)

    fun loginOverTime()
}
