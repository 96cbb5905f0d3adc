/*
 * Groups the values of one run submission into a single immutable data class, with the run's
 * points carried as a list of RunPoint.
 */
package com.briveto.ft_home.model.run.submit

import com.briveto.ft_home.model.run.task.RunPoint

/**
 * Every property except pointList is a String. Only mac is nullable and defaults to null, so
 * callers may omit it; every other argument must be given. The generated equals compares all
 * properties, pointList included.
 */
data class SubmitRunRequest(
    val uuid: String,
    val submitDate: String,
    val consume: String,
    val stuNumber: String,
    val schoolId: String,
    val phoneNumber: String,
    val headImage: String,
    val baseStation: String,
    val mac: String? = null,
    val taskId: String,
    val routeId: String,
    val flag: String,
    val fitDegree: String,
    val startTime: String,
    val endTime: String,
    val usedTime: String,
    val km: String,
    val avgSpeed: String,
    val steps: String,
    val warnFlag: String,
    val warnType: String,
    val phoneInfo: String,
    val version: String,
    val sensorString: String,
    val runType: String,
    val pointList: List<RunPoint>,
    val token: String,
    val evaluateDate: String,
    val ifLocalSubmit: String,
    val LocalSubmitReason: String,
)
