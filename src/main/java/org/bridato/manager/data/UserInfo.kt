/*
 * Models a user's profile, placement, permission lists and session token; every field has a
 * default, so an empty instance can be built and filled later.
 */
package org.bridato.manager.data

import java.util.ArrayList

data class UserInfo(
    var dogTagId: String = "",
    var idCard: String = "",
    var companyName: String = "",
    var regionName: String = "",
    var sex: String = "",
    var sectionId: Long = 0,
    var sectionName: String = "",
    var companyId: String = "",
    var regionId: Long = 0,
    var name: String = "",
    var tel: String = "",
    var id: String = "",
    var projectName: String = "",
    var projectId: Long = 0,
    var age: Int = 0,
    var status: String = "",
    var username: String = "",
    var button: ArrayList<String> = ArrayList(),
    var menu: ArrayList<String> = ArrayList(),
    var roles: ArrayList<String> = ArrayList(),
    var token: String? = "",
    val selectRole: String? = "region"
) {
    /**
     * Only an exact, case-sensitive username of "root" counts as admin; the roles, menu and button
     * lists are not consulted.
     */
    fun isAdmin(): Boolean {
        return username == "root"
    }
}
