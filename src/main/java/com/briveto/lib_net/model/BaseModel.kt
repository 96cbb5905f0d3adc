/*
 * Response envelope holding a numeric error code, a message and the payload.
 */
package com.briveto.lib_net.model

data class BaseModel<out T>(val errorCode: Int, val errorMsg: String, val data: T)
