/*
 * Current and planned values per area and line; only the ids are required.
 */
package org.bridato.manager.data

data class TrackLayingDetail(
    val areaId: String,
    val curVal: Int = 0,
    val areaName: String = "",
    val planVal: Int = 0,
    val lineId: String,
    val lineName: String = ""
)
