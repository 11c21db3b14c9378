package org.bridato.manager.data

/**
 * 巡更上报参数
 */
data class PatrolRequest(
    /**
     * 地址
     */
    var address: String = "",

    /**
     * 纬度
     */
    var latitude: Double = 0.0,

    /**
     * 经度
     */
    var longitude: Double = 0.0,

    /**
     * 巡更点位ID
     */
    var pointId: String = ""
)
