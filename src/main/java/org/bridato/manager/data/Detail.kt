/*
 * Pairs an address with a Long time; both are required.
 */
package org.bridato.manager.data

data class Detail(

    val address: String,

    val time: Long

)
