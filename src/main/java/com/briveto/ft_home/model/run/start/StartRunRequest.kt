/*
 * Bundles the non-null campus, school, student number and token for starting a run.
 */
package com.briveto.ft_home.model.run.start

data class StartRunRequest(
    val campusId: String,
    val schoolId: String,
    val stuNumber: String,
    val token: String,

    )
