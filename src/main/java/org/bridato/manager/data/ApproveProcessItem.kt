/*
 * Records one handled approval step: task, handler, time and an optional result.
 */
package org.bridato.manager.data

data class ApproveProcessItem(
    var handleTime : Long = 0L,
    var handlerName : String = "",
    var result : String? = null,
    var taskName : String = ""
)
