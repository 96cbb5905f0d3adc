/*
 * Wraps one required code string, with no other fields.
 */
package com.briveto.ft_home.model.server

data class ServerRequest(
    val code: String
)
