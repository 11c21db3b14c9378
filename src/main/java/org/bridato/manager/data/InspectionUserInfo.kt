package org.bridato.manager.data

/***
 *实体类
 */
data class InspectionUserInfo(
    val total: Int = 0,

    val records: List<RecordsItem>?,

    val companyName: String = "",

    val regionFullName: String = "",

    val tel: String = "",

    val userName: String = ""
)
