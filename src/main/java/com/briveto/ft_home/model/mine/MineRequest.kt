/*
 * Immutable pair of nullable strings, both defaulting to null so either may be omitted.
 */
package com.briveto.ft_home.model.mine

data class MineRequest(
    val schoolId: String? = null,
    val token: String? =null
)
