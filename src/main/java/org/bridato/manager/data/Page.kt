package org.bridato.manager.data

import java.util.ArrayList

/***
 * 分页
 */
data class Page<T>(
    /**
     * 整页
     */
    val pages: Int,
    /**
     * 当前页
     */
    val current: Int,
    /**
     * 行数
     */
    val size: Int,
    /**
     * 总行数
     */
    val total: Int,
    /**
     * 数据
     */
    val records: ArrayList<T>
)
