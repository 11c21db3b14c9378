/*
 * Pairs a numeric area id with its name, defaulting to 0 and empty.
 */
package org.bridato.manager.data

data class Area(
        var id: Long = 0L,
        var name: String = ""
)
