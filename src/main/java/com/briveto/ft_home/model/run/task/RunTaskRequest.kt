/*
 * Fields for a run task query; every field is nullable and defaults to null.
 */
package com.briveto.ft_home.model.run.task

data class RunTaskRequest(
    val stuNumber:String? = null,
    val schoolId:String? = null,
    val campusId:String? = null,
    val token:String? = null,
)
