package com.briveto.ft_home.config

import com.baidu.idl.face.platform.LivenessTypeEnum

/** The liveness actions asked in a face check, whether their order is random, and whether prompts are spoken. */
object LivenessConfig {
    @JvmField
    val livenessTypes: MutableList<LivenessTypeEnum> = ArrayList()
    @JvmField
    var livenessRandom = true
    @JvmField
    var sound = true
}
