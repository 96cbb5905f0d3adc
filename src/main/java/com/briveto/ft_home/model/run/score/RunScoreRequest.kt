/*
 * Carries optional filters for requesting run scores; every field defaults to null, so callers can
 * set only some of them.
 */
package com.briveto.ft_home.model.run.score

data class RunScoreRequest constructor(

    val stuNumber: String? = null,
    val schoolId: String? = null,
    val campusId: String? = null,
    val termId: String? = null,
    val monthId: String? = null,
    val runType: String? = null,
    val token: String? = null
)
