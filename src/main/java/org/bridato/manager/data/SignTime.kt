/*
 * Pairs a day's first and last strings with an Int time frame.
 */
package org.bridato.manager.data

data class SignTime(
    val byDayFirst: String,
    val byDayLast: String,
    val timeFrame: Int
)
