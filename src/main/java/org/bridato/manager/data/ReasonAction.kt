package org.bridato.manager.data

// 行动
data class ReasonAction(
    var actionKey: String = "",
    var actionValue: String = "",
    var form: List<ReasonForm> = emptyList(),
    var id: String = "",
    var name: String = ""
)
