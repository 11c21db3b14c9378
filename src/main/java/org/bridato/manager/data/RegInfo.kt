/*
 * Mutable record of strings plus Int birthday and sex, all defaulting to empty or zero.
 */
package org.bridato.manager.data

data class RegInfo(
    var address: String = "",
    var birthday: Int = 0,
    var cardNo: String = "",
    var code: String = "",
    var name: String = "",
    var nation: String = "",
    var sex: Int = 0,
    var tel: String = ""
)
