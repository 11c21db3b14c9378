/*
 * Fill record for a region, with a nullable item list, so null and empty differ.
 */
package org.bridato.manager.data

data class TrackLayingInfo(
    val fillDate: Long = 0L,
    val fillUser: String,
    val regionId: String,
    val fillUserName: String = "",
    val items: List<TrackLayingItem>?
)
