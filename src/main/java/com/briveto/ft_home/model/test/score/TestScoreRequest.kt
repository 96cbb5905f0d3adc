package com.briveto.ft_home.model.test.score

//成绩请求参数
data class TestScoreRequest(
    val stuNumber: String? = null,
    val schoolId: String? = null,
    val campusId: String? = null,
    val token: String? = null
)
