package com.briveto.ft_home.model.ad

//广告请求

/**
 * @param code 广告code
 */
data class AdRequest(
    val code: String
)
