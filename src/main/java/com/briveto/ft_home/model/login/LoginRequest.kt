/*
 * Holds the fields of one login attempt as an immutable value; only token may be null, and every
 * other field is a required string.
 */
package com.briveto.ft_home.model.login

data class LoginRequest(val loginWay: String,
                        val phoneNumber: String,
                        val password: String,
                        val code: String,
                        val longitude: String,
                        val latitude: String,
                        val token: String?)
