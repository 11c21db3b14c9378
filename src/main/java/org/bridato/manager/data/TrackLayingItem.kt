/*
 * Holds one line's planned and current rail length, with its id and name.
 */
package org.bridato.manager.data

/**
 * Only lineId lacks a default, so it must always be given.
 */
data class TrackLayingItem(
    val planRailLength: Int = 0,
    val lineId: String,
    val lineName: String = "",
    val curRailLength: Int = 0
)
