/*
 * Holds one coordinate as longitude and latitude text, serializable for transfer.
 */
package com.briveto.ft_home.model.run.task

import java.io.Serializable

data class RunPoint(
    val longitude: String,
    val latitude: String
):Serializable
