/*
 * Holds one attendance sign record; collectTime and userId have no defaults, so every caller must
 * pass them.
 */
package org.bridato.manager.data

data class Attendance(
    val leaveOrOut: Int? = null,
    val collectTime: Long,
    val companyId: String = "",
    val address: String = "",
    val signTime: Int = 0,
    val companyName: String = "",
    val signType: Int = 0,
    val tel: String = "",
    val userName: String = "",
    val userId: String
)
