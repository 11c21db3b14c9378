/*
 * Groups the sign rates of each region under one section's id and name.
 */
package org.bridato.manager.data

data class AttendanceRate(
    var regionSignRateDtos: List<RegionSignRateDto> = ArrayList(),
    var sectionId: Long = 0L,
    var sectionName: String = ""
)
