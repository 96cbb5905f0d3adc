/*
 * Holds student, phone, school, campus and token values, each defaulting to null.
 */
package com.briveto.ft_home.model.sign.task

data class MorningTaskRequest(
    val stuNumber: String? = null,
    val phoneNumber: String? = null,
    val schoolId: String? = null,
    val campusId: String? = null,
    val token: String? = null
)
