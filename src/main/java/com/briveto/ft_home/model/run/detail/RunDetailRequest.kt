/*
 * Holds a nullable scoreId and token, each defaulting to null when left out.
 */
package com.briveto.ft_home.model.run.detail

data class RunDetailRequest(
    val scoreId: String? =  null,
    val token: String? = null
)
