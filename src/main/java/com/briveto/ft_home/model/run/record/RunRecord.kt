package com.briveto.ft_home.model.run.record

import java.io.Serializable

/**
 *
 * @Description:     返回的跑步记录
 */
data class RunRecord(val scoreId : String,
                     val mileage : String,
                     val usedTime : String,
                     val runTime : String,
                     val consume : String,
                     val status : String,
                     val month : String,
                     val day : String,
                     val runType : String,
                     val flag : String) : Serializable
