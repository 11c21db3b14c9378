package org.bridato.manager.data

/**
 * 我的考勤
 */
data class MyAttendance(
    /**
     * 缺卡数
     */
    val leaveCount: Int,
    /**
     * 缺卡数数组
     */
    val leaveList: List<Detail>,
    /**
     * 外出数
     */
    val outCount: Int,
    /**
     * 外出数数组
     */
    val outList: List<Detail>,
    /**
     * 打卡数
     */
    val signCount: Int,
    /**
     * 打卡数数组
     */
    val signList: List<Detail>
)
