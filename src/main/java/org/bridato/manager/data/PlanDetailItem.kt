/*
 * Mutable serializable record of one plan entry: its content, safety content and safety user,
 * principal, tools and worker count, the work area and line it names, and Long times for start,
 * end, creation and modification.
 */
package org.bridato.manager.data

import java.io.Serializable

/**
 * Every field has a default value, so Kotlin also generates a no-argument constructor.
 */
data class PlanDetailItem(
    var content: String = "",
    var createTime: Long = 0,
    var createUser: String = "",
    var deleted: Int = 0,
    var endTime: Long = 0,
    var id: Long = 0,
    var modifyTime: Long = 0,
    var modifyUser: String = "",
    var principal: String = "",
    var principalTel: String = "",
    var remark: String = "",
    var safeContent: String = "",
    var safeUser: String = "",
    var safeUserTel: String = "",
    var startTime: Long = 0,
    var tools: String = "",
    var weekPlanId: Long = 0,
    var workAreaId: Long = 0,
    var workAreaName: String = "",
    var workLineId: Long = 0,
    var workLineName: String = "",
    var workerNum: Int = 0
) : Serializable
