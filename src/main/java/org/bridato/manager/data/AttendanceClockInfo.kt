/*
 * Bundles a leave flag with a list of sign history entries.
 */
package org.bridato.manager.data

data class AttendanceClockInfo(
    val isLeave: Int,
    val signHisDataDtos: List<SignHisDataDto>
)
