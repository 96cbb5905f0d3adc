package com.briveto.ft_home.model.version

import com.briveto.lib_net.model.CommonBaseModel

//版本信息数据实体类
data class VersionInfo(
    val version: String,
    val url: String,
    val needUpdate: String,
    val forceUpdate: String,
    val picPath: String,
    val updateDescription: String
) : CommonBaseModel()
