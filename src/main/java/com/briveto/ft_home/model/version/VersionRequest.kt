package com.briveto.ft_home.model.version

//版本请求参数
data class VersionRequest(
    val stuNo: String? = null,
    val schoolId: String? = null,
    val campusId: String? = null,
    val deviceType: String? = null,
    val version: String? = null,
    val token: String? = null
)
