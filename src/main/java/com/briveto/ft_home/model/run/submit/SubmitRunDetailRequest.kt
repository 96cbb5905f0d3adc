/*
 * Bundles a run submission: scantron id, student number, face data, the RunPoint list and token,
 * none nullable.
 */
package com.briveto.ft_home.model.run.submit

import com.briveto.ft_home.model.run.task.RunPoint

data class SubmitRunDetailRequest(
    val scantronId: String,
    val stuNumber: String,
    val faceData: String,
    val pointList: List<RunPoint>,
    val token: String

)
