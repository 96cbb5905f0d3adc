package com.briveto.ft_home.model.appeal.list

/**
 * @Description:申诉列表请求学生对象
 *
 * @param stuNumber 学生学号
 * @param pageNumber 页码
 * @param rowNumber 行数
 * @param token 令牌
 */
data class AppealListRequest(
    val stuNumber: String? = null,
    val pageNumber: String? = null,
    val rowNumber: String? = null,
    val token: String? = null
)
