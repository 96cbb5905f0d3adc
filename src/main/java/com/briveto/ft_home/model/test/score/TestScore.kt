package com.briveto.ft_home.model.test.score

import java.io.Serializable

//成绩信息数据实体类
data class TestScore(
    val evaluatePaperId: String,
    val evaluateName: String,
    val evaluatePaperUrl: String,
    val paperArchiveValue: String,
    val evaluateIcon: String
) : Serializable
