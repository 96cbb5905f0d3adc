/*
 * Body of getMonth; every field is optional and defaults to null.
 */
package com.briveto.ft_home.model.common.month

data class MonthRequest(
    val stuNumber: String? = null,
    val schoolId: String? = null,
    val termId: String? = null,
    val token: String? = null
)
