/*
 * Pairs a date string and a time string into one serializable record.
 */
package com.briveto.ft_home.model.sign.score

import java.io.Serializable

data class MorningScore(
    val date: String,
    val time:String
):Serializable
