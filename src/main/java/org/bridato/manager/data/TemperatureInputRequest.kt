package org.bridato.manager.data

/**
 * 体温录入参数
 */
data class TemperatureInputRequest(
    /**
     * 被测人员ID
     */
    val busiUserId: Long,

    /**
     * 测温时间
     */
    val checkTime: Long,

    /**
     * 体温
     */
    val temperature: String
)
