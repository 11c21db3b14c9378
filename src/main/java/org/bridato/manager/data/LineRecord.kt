/*
 * A line's id and name with a required, nullable pointHis list.
 */
package org.bridato.manager.data

data class LineRecord(

    val lineId: String = "",

    val lineName: String = "",

    val pointHis: List<PointHisItem>?
)
