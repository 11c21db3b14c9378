package org.bridato.manager.data

/**
 * 工作台分组菜单
 */
data class Menu(
    val name: String = "",
    val items: List<MenuItem>?,
    val key: String = ""
)
