package org.bridato.manager.data

/**
 * 我的考勤ItemGroup
 */
data class MyAttendanceGroupItem(
    /**
     * Group名称
     */
    val title: String,
    /**
     * 子项
     */
    val childList: List<Detail>
)
