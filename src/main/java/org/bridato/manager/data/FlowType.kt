/*
 * Mutable flow-type option: tab and group ids, a key and label, unit values and a selection flag.
 */
package org.bridato.manager.data

data class FlowType(
    var tabId: Int? = 0,

    ///相同的才能放到同一个组
    var groupId: Int? = 0,

    ////类型
    var key: String = "",

    ////类型名
    var value: String = "",

    ////保存时间的值的单位
    var typeTimeValue: Long? = 0L,

    ////选择的值得单位
    var typeWorkTypeValue: String? = "",

    /////是否选中
    var isSelected: Boolean? = false
) {

}
