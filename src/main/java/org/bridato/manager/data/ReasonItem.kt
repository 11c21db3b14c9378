/*
 * Mutable pair of key and value strings, both defaulting to empty.
 */
package org.bridato.manager.data

data class ReasonItem(
    var key: String = "",
    var value: String = ""
)
