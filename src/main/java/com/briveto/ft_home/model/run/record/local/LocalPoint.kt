package com.briveto.ft_home.model.run.record.local

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 *
 * @Description:    本地存储的位置点
 */
data class LocalPoint(val uuid : String,
                      val longitude : String,
                      val latitude : String) : LitePalSupport(), Serializable
