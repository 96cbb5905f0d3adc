/*
 * Holds one run's score record with every value kept as a string; Serializable allows Java
 * serialization of instances.
 */
package com.briveto.ft_home.model.run.score

import java.io.Serializable

data class RunScore(
    val scoreId: String,
    val mileage: String,
    val usedTime: String,
    val runTime: String,
    val calorie: String,
    val status: String,
    val runType: String,
    val flag: String
) : Serializable
