/*
 * Fields for a morning score query by term and month; each defaults to null.
 */
package com.briveto.ft_home.model.sign.score

data class MorningScoreRequest(
    val stuNumber: String? = null,
    val schoolId: String? = null,
    val termId: String? = null,
    val monthId: String? = null,
    val token: String? = null

)
