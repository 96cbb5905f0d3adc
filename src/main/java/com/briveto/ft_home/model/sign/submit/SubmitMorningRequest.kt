/*
 * Holds a morning sign-in submission's location, device and task values, all as Strings.
 */
package com.briveto.ft_home.model.sign.submit

/**
 * Every field defaults to null, so callers pass by name only the values they have.
 */
data class SubmitMorningRequest(
        val stuNumber: String? = null,
        val phoneNumber: String? = null,
        val qrCode: String? = null,
        val headImage: String? = null,
        val baseStation: String? = null,
        val longitude: String? = null,
        val latitude: String? = null,
        val phoneInfo: String? = null,
        val mac: String? = null,
        val taskId: String? = null,
        val pointId: String? = null,
        val appVersion: String? = null,
        val signType: String? = null,
        val token: String? = null
)
