/*
 * Holds one filled-in report that pairs cur and plan counts and lengths for a section and project.
 */
package org.bridato.manager.data

/**
 * Only fillUser, sectionId and projectId lack defaults, so every caller must pass these three.
 */
data class WorkReport(
    val curRailLen: Float = 0f,
    val curPillowNum: Int = 0,
    val curTurnoutNum: Int = 0,
    val curMetalLen: Int = 0,
    val planRailLen: Float = 0f,
    val planPillowNum: Int = 0,
    val planTurnoutNum: Int = 0,
    val planMetalLen: Float = 0f,
    val fillUser: String,
    val fillDate: Long = 0,
    val fillUserName: String = "",
    val sectionId: String,
    val sectionName: String = "",
    val projectId: String
)
