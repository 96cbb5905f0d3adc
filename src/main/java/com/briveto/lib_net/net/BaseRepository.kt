/*
 * Base class that turns network calls and decoded server envelopes into NetResult values.
 * callRequest wraps a call so that its failures become Error results. The handle methods check a
 * model's status field, run an optional success or error block inside a coroutine scope, and
 * return Success or Error.
 */
package com.briveto.lib_net.net

import app.base.net.exception.ext.toResultException
import com.briveto.lib_net.exception.ResultException
import com.briveto.lib_net.model.BaseModel
import com.briveto.lib_net.model.CommonBaseModel
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class BaseRepository {

    /**
     * Any Exception thrown by call, except the cancellation of the calling coroutine, is turned into
     * an Error through toResultException instead of propagating.
     */
    suspend fun <T : Any> callRequest(call: suspend () -> NetResult<T>): NetResult<T> {
        return try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            NetResult.Error(e.toResultException())
        }
    }

    suspend fun <T : CommonBaseModel> handleNewResponse(
        model: T,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ) = coroutineScope {
        // Only a code of exactly "0" counts as success; any other code, such as "401", becomes an
        // Error carrying that code and the model's message.
        if (model.code != "0") {
            errorBlock?.invoke(this)
            NetResult.Error(ResultException(model.code.toString(), model.message))
        } else {
            successBlock?.invoke(this)
            NetResult.Success(model)
        }
    }

    /** handleNewResponse under the other names the repositories call it by. */
    suspend fun <T : CommonBaseModel> handleResponse(model: T) = handleNewResponse(model)
    /**
     * The JvmName keeps this extension's JVM signature apart from handleResponse(model), which
     * erases to the same parameter list.
     */
    @JvmName("handleResponseOf")
    suspend fun <T : CommonBaseModel> T.handleResponse() = handleNewResponse(this)
    suspend fun <T : CommonBaseModel> T.handleNewResponse() = handleNewResponse(this)

    suspend fun <T : Any> handleResponse(
        model: BaseModel<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ) = coroutineScope {
        // The rule here is the reverse of the code-based check: only errorCode -1 is an error, so
        // 0, 1 or any other value yields Success with data.
        if (model.errorCode != -1) {
            successBlock?.invoke(this)
            NetResult.Success(model.data)
        } else {
            errorBlock?.invoke(this)
            NetResult.Error(ResultException(model.errorCode.toString(), model.errorMsg))
        }
    }
}
