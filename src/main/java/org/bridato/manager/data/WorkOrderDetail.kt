/*
 * Holds the fields of one work order as an immutable value, with equals, hashCode, copy and
 * toString generated by the data class.
 */
package org.bridato.manager.data

/**
 * Every parameter has a default of an empty string or zero, so a caller can pass only the fields
 * it needs.
 */
data class WorkOrderDetail(
    val workOther: String = "",
    val code: String = "",
    val receivedCompanyId: Long = 0,
    val visaTypeName: String = "",
    val workTypeName: String = "",
    val companyName: String = "",
    val sectionId: Long = 0,
    val visaType: String = "",
    val sendTime: Long = 0,
    val sendUserId: Long = 0,
    val modifyUser: String = "",
    val workRequire: String = "",
    val deleted: Long = 0,
    val modifyTime: Long = 0,
    val createTime: Long = 0,
    val regionId: Long = 0,
    val workApplyId: Long = 0,
    val context: String = "",
    val workType: String = "",
    val sendUserName: String = "",
    val createUser: String = "",
    val id: Long = 0,
    val projectId: Long = 0,
    val status: Int = 0

)
