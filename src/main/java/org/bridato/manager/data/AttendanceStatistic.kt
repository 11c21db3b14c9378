/*
 * Pairs a name with an integer value; both have defaults.
 */
package org.bridato.manager.data

data class AttendanceStatistic(

    val name: String = "",

    val value: Int = 0

)
