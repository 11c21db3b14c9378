/*
 * Describes an approval task, the identifiers of its process, and the reason actions it offers.
 */
package org.bridato.manager.data

data class ApproveReasons(
        var actions: List<ReasonAction> = emptyList(),
        var id: String = "",
        var name: String = "",
        var processDefinitionId: String = "",
        var processInstanceId: String = "",
        var taskKey: String = ""
)
