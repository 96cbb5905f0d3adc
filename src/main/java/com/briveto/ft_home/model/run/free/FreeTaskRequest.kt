/*
 * Four nullable strings that default to null, so callers can pass any subset by name.
 */
package com.briveto.ft_home.model.run.free

data class FreeTaskRequest(
    val stuNumber: String? = null,
    val schoolId : String? = null,
    val campusId : String? = null,
    val token : String? = null
)
