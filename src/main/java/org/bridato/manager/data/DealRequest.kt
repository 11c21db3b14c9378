/*
 * Mutable approval request: an action key-value pair, a taskId and extra data.
 */
package org.bridato.manager.data

data class DealRequest(

    /////审批key
    var actionKey: String = "",

    ////审批value
    var actionValue: String = "",

    ///流程id
    var taskId: String = "",

    ///流程其他信息
    var data: HashMap<String, Any> = hashMapOf()
)
