/*
 * Holds five run statistics, each stored as a String, so the class fixes no numeric type or unit.
 */
package com.briveto.ft_home.model.main

data class RunInfo(val totalMileage: String,
                   val usedTime: String,
                   val avgSpeed: String,
                   val avgPace: String,
                   val calorie: String)
