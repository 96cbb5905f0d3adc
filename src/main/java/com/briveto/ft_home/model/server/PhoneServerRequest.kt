/*
 * Carries a phone number and password pair, both required and non-null.
 */
package com.briveto.ft_home.model.server

data class PhoneServerRequest(
    val phoneNumber: String,
    val password: String
)
