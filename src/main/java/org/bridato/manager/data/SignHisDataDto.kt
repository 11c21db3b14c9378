/*
 * One sign history record with location, helper, and Int-coded type and flag fields; no defaults,
 * so every field is required.
 */
package org.bridato.manager.data

data class SignHisDataDto(
    val address: String,
    val signType: Int,
    val collectTime: Long,
    val isAssist: Int,
    val locationName: String,
    val isOut: Int,
    val helpUser: String,
    val leaveOrOut: Int,
    val locationId: Long,
)
