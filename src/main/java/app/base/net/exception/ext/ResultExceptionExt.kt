package app.base.net.exception.ext

import com.briveto.lib_net.exception.ResultException
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/** Turns what a call threw into the ResultException whose msg the screens show. */
fun Exception.toResultException(): ResultException = when (this) {
    is ResultException -> this
    is HttpException -> ResultException(code().toString(), "服务器错误(${code()})")
    is SocketTimeoutException -> ResultException("-1", "网络连接超时")
    is IOException -> ResultException("-1", "网络连接失败")
    is JsonParseException -> ResultException("-1", "数据解析错误")
    else -> ResultException("-1", message ?: toString())
}
