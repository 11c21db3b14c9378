package org.bridato.manager.data

/**
 * Every field except isFirstPosition defaults to an empty string or zero.
 */
data class WaitCheck(
    var assignee:String = "",
    var claimedDate:Long = 0L,
    var createdDate: Long = 0L,
    var description:String = "",
    var dueDate:Long = 0L,
    var id:String = "",
    var name:String = "",
    var owner:String = "",
    var processDefinitionId:String = "",
    var processDefinitionKey:String = "",
    var processDefinitionName:String = "",
    var processInstanceId: String = "",
    var submitTime:Long = 0L,
    var submitUser:String = "",
    var submitUserName:String = "",
    var isFirstPosition: Boolean = false
){
    /**
     * Maps a pending task onto Record. submitTime fills both receiveTime and sendTime,
     * submitUserName fills both originator and sendUserName, and processDefinitionName fills both
     * formName and formApplyId. The task id becomes taskDefinitionKey, so later lookups by that
     * key must use the task id.
     */
    fun toRecord(): Record = Record(
        receiveTime = submitTime,
        originator = submitUserName,
        formId = processDefinitionKey,
        formName = processDefinitionName,
        sendTime = submitTime,
        sendUserName = submitUserName,
        processInstanceId = processInstanceId,
        summary = description,
        formApplyId = processDefinitionName,
        taskDefinitionKey = id
    )
}
