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
     * Maps a pending task onto Record (a Java class, so its arguments go by position). submitTime
     * fills both applyTime and handleTime, submitUserName fills both applyUserName and handlerName,
     * processDefinitionName fills both flowTypeName and taskName, and the description goes into
     * result. The task id becomes the record id, so later lookups by id must use the task id.
     */
    fun toRecord(): Record = Record(
        submitTime, submitUserName, processDefinitionKey, processDefinitionName,
        submitTime, submitUserName, processInstanceId, description,
        processDefinitionName, id, isFirstPosition
    )
}
