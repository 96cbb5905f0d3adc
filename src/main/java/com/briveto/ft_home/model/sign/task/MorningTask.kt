/*
 * One morning task point with its coordinates and QR code; Serializable, and every field is
 * non-null.
 */
package com.briveto.ft_home.model.sign.task

import java.io.Serializable

data class MorningTask(
        val taskId: String,
        val pointId: String,
        val pointName: String,
        val longitude: String,
        val latitude: String,
        val qrCode: String
) : Serializable
