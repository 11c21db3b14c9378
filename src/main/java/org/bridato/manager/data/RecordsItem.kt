/*
 * Immutable record of a Long collectTime plus pointName and lineName strings.
 */
package org.bridato.manager.data

data class RecordsItem(
    val collectTime: Long = 0,
    val pointName: String = "",
    val lineName:String = ""
)
