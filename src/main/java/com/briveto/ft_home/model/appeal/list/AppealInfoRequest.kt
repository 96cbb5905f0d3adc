package com.briveto.ft_home.model.appeal.list

/**
 * @Description:申诉请求
 *
 * @param appealId 申诉id
 * @param token 令牌
 */
data class AppealInfoRequest(
    val appealId: String? = null,
    val token: String? = null
)
