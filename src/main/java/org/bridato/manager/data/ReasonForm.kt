/*
 * Mutable record grouping ReasonItem entries; properties default to empty, zero or false, and only
 * selectValue is nullable.
 */
package org.bridato.manager.data

data class ReasonForm(
    var datePattern: String = "",
    var id: String = "",
    var itemType: String = "",
    var items: List<ReasonItem> = emptyList(),
    var maxLen: Int = 0,
    var name: String = "",
    var readable: Boolean = false,
    var required: Boolean = false,
    var type: String = "",
    var selectValue: String? = ""
)
