/*
 * Mutable serializable person record whose selected flag starts false.
 */
package org.bridato.manager.data

import java.io.Serializable

data class PersonBean(
    var cardNo: String = "",
    var id: String = "",
    var name: String = "",
    var tel: String = "",
    var selected: Boolean = false
) : Serializable
