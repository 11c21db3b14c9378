/*
 * Immutable reply record with author details and collect time, all defaulted.
 */
package org.bridato.manager.data

data class Reply(
    val collectTime: Long = 0L,
    val userImage: String = "",
    val reply: String = "",
    val userName: String = "",
    val userId: String = ""
)
