package org.bridato.manager.data

/**
 * 工作台菜单
 */
data class MenuItem(
    val img: String = "",
    val name: String = "",
    val page: String = "",
    val key: String = ""
)
