/*
 * Outcome of a network call: either the decoded data or a ResultException.
 */
package com.briveto.lib_net.model

import com.briveto.lib_net.exception.ResultException

sealed class NetResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : NetResult<T>()
    data class Error(val exception: ResultException) : NetResult<Nothing>()
}
