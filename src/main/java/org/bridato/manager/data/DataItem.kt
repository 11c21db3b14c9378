/*
 * Holds a user's id, name, phone and a Long collectTime.
 */
package org.bridato.manager.data

data class DataItem(

    val collectTime: Long = 0,

    val tel: String = "",

    val userName: String = "",

    val userId: String = ""

)
