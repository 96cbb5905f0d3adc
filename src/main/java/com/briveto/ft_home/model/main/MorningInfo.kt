/*
 * Wraps one required completedTimes value, kept as a String rather than a number.
 */
package com.briveto.ft_home.model.main

data class MorningInfo(val completedTimes: String)
