package org.bridato.manager.data

/**
 * 登录信息
 */
data class LoginInfo(
    /**
     * 用户ID
     */
    val id: Long,
    /**
     * 真实姓名
     */
    val name: String,
    /**
     * TOKEN
     */
    val token: String,
    /**
     * 用户名
     */
    val username: String
)
