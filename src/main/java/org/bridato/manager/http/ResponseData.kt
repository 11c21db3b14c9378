/*
 * Models the JSON envelope that every Api call is parsed into: code and msg report the outcome,
 * data holds the payload, and the nullable fields carry error details.
 */
package org.bridato.manager.http

data class ResponseData<D>(
        var data: D,
        var code: Int,
        var msg: String = "",
        val error: String?,
        val errors: List<Error>?,
        val exception: String?,
        val path: String?,
        val status: Int?,
        val timestamp: Long?
) {
    companion object {
        /**
         * MConsumer compares code with the literal 0, which matches this value.
         */
        const val STATUS_SU = 0 //请求数据成功
        const val STATUS_LOGIN_OVER_TIME = 401 //身份未认证
    }
}
