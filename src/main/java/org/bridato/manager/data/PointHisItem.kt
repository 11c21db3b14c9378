/*
 * Read-only record of a point's id, name, total and DataItem list.
 */
package org.bridato.manager.data

/**
 * Callers must pass data (which may be null) and pointId.
 */
data class PointHisItem(
    val total: Int = 0,
    val data: List<DataItem>?,
    val pointId: String,
    val pointName: String = ""
)
