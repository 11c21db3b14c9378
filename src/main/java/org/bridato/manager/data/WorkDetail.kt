/*
 * Pairs a section's current and planned values; only sectionId lacks a default.
 */
package org.bridato.manager.data

data class WorkDetail(
    val sectionName: String = "",
    val curVal: Int = 0,
    val planVal: Int = 0,
    val sectionId:String
)
