/*
 * Four independent counts (leave, out, planned, signed), each defaulting to zero.
 */
package org.bridato.manager.data

data class Sign(
    val leaveCount: Int = 0,
    val outCount: Int = 0,
    val planCount: Int = 0,
    val signCount: Int = 0
)
