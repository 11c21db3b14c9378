/*
 * Holds one task record tied to a process definition and instance, with the users involved, text
 * fields and integer timestamps.
 */
package org.bridato.manager.data

/**
 * Every field has a default (empty text, zero time), so it can be built with no arguments.
 */
data class UpComming(
    val owner: String = "",
    val processDefinitionId: String = "",
    val processInstanceId: String = "",
    val dueDate: Int = 0,
    val description: String = "",
    val processDefinitionName: String = "",
    val processDefinitionKey: String = "",
    val claimedDate: Int = 0,//签收时间
    val submitUserName: String = "",
    val createdDate: Int = 0,
    val submitTime: Int = 0,
    val submitUser: String = "",
    val name: String = "",
    val assignee: String = "",
    val id: String = ""
)
