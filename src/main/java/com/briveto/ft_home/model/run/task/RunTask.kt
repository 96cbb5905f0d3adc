/*
 * Describes a run task with its checkpoint, coordinates and a serializable list of points.
 */
package com.briveto.ft_home.model.run.task

import java.io.Serializable

data class RunTask(
    val taskId:String,//任务Id
    val pointId:String,//打卡点Id
    val pointName:String,//打卡点名称
    val longitude:String,//经度
    val latitude:String,//纬度

    val pointList:List<RunPoint>

):Serializable
