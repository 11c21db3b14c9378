/*
 * One per-field error entry; a list of these forms ResponseData.errors.
 */
package org.bridato.manager.http

data class Error(
        val fieldName: String,
        val message: String
)
