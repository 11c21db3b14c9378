/*
 * Adapts an RxJava Consumer to three callbacks. onComplete runs first on every emission; then a
 * ResponseData whose code is 0 goes to onSuccess, and any other code goes to onError with the
 * server's code and msg.
 */
package org.bridato.manager.http

import android.util.Log

import io.reactivex.functions.Consumer

/**
 * Observer的Consumer
 */
abstract class MConsumer<T> : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        onComplete()
        
        Log.i("isTypeRight", "111")
        // Fallback for values that are not a ResponseData: onError receives -100 and "type is
        // error".
        var errCode = -100
        var errMsg = "type is error"
        if (t is ResponseData<*>) {
            if (t.code == 0) {
                onSuccess(t)
                return
            } else {
                errCode = t.code
                errMsg = t.msg
            }
        }
        
        onError(errCode, errMsg)
    }
    
    abstract fun onError(code: Int, msg: String)
    
    abstract fun onSuccess(t: T)
    
    abstract fun onComplete()
}
