package com.briveto.ft_home.model.run.record.local

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Extending LitePalSupport lets LitePal store each record as a table row. Serializable works
 * because every field is a String or Boolean. isFailed is the only mutable field, and changing it
 * changes equals and hashCode, so don't change it while the record is a set or map key.
 */
data class LocalRecord(
    val uuid: String, //唯一标志 Unique identification
    val submitDate: String, //提交日期 Submit date
    val consume: String, //消耗 Consumption
    val stuNumber: String, //学号 Student Number
    val schoolId: String, //学校ID School ID
    val phoneNumber: String, //手机号 phone number
    val headImage: String, //头像
    val baseStation: String, //定位经纬度，基站经纬度 Location latitude and longitude, base station latitude and longitude.
    val mac: String? = null, //物理网卡号 Physical NIC number
    val taskId: String, //任务Id  Task Id
    val routeId: String, //路线Id Route Id
    val flag: String, //是否为固定跑步
    val fitDegree: String, //合适程度 Fit degree
    val startTime: String, //开始时间 Start time
    val endTime: String, //结束时间 End time
    val usedTime: String, //用时 Used time
    val km: String, //公里数 Kilometers
    val avgSpeed: String, //平均速度 The average speed
    val steps: String, //步数 Steps
    val warnFlag: String, //warn
    val warnType: String, //warn
    val phoneInfo: String, //手机信息
    val version: String, //版本号
    val sensorString: String, //离散数值(步数,x轴,y轴,z轴,xyz轴合向)
    val runType: String, //跑步方式 Run type
    val runPace: String, //步速
    var isFailed: Boolean, //是否上传失败
    val token: String,//用户 user
    val reason: String ,//跑步状态信息 Running status information

) : LitePalSupport(),
    Serializable
