/*
 * Immutable work order with sender, company, text, Long send time and Int status.
 */
package org.bridato.manager.data

data class WorkOrder(
    val code: String = "",
    val companyName: String = "",
    val context: String = "",
    val sendUserName: String = "",
    val id: String = "",
    val sendTime: Long = 0L,
    val status: Int = 0
)
