/*
 * Carries one location check: a point's coordinates, name, address and ids, along with the current
 * distance and whether it lies inside the area.
 */
package org.bridato.manager.data

/**
 * Only address and isLocation can be reassigned; the other fields change only through copy().
 */
data class LocationConfirm(
    /**
     * 地址
     */
    var address: String,
    /**
     * 当前距离
     */
    val distance: Float,
    /**
     * id
     */
    val id: Long,
    /**
     * 是否在区域
     */
    var isLocation: Boolean,
    /**
     * 纬度
     */
    val latitude: Double,
    /**
     * 经度
     */
    val longitude: Double,
    /**
     * 名称
     */
    val name: String,
    /**
     * 项目id
     */
    val projectId: Long,
    /**
     * 片区id
     */
    val regionId: Long,
    /**
     * 兴趣点id
     */
    val sectionId: Long
)
