/*
 * Mutable holder for one region's id, name and planned and signed counts.
 */
package org.bridato.manager.data

data class RegionSignRateDto(
    var planCount: Int = 0,
    var regionId: Long = 0,
    var regionName: String = "",
    var signCount: Int = 0,
)
