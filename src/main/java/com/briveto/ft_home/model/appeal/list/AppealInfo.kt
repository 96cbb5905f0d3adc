package com.briveto.ft_home.model.appeal.list

import com.briveto.lib_net.model.CommonBaseModel

/**
 * @Description:申诉信息
 *
 * @param appealId 申诉id
 * @param appealDate 申诉日期
 * @param beginTime 开始时间
 * @param endTime 结束时间
 * @param appealDescription 申诉描述
 * @param submitDatatime 提交日期时间
 * @param appealStatus 申述状态
 * @param appealVideoUrl 申诉视频路径
 * @param projectName 项目名称
 * @param rejectName 拒绝理由
 * @param remark 备注
 */
data class AppealInfo(
    val appealId: String,
    val appealDate: String,
    val beginTime: String,
    val endTime: String,
    val appealDescription: String,
    val submitDatatime: String,
    val appealStatus: String,
    val appealVideoUrl: String,
    val projectName: String,
    val rejectName: String,
    val remark: String
): CommonBaseModel()
