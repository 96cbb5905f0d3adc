/*
 * An OkHttp interceptor that rewrites each outgoing request and rebuilds the response around a
 * body already read into a string. For any URL not containing sunRunExercisesDetail, it reads the
 * request body as UTF-8 and encrypts it with the RSA public key from the assets file
 * rsa_public_key.pem. It then sends the ciphertext as a JSON-typed body under the original method
 * and headers. URLs that do contain it go through addHeaders instead and keep their plain body.
 */
package com.briveto.lib_net.interceptor

import android.content.Context
import android.util.Log
import app.util.RSAUtils
import app.util.RsaEncryptor
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.security.interfaces.RSAPublicKey

class CommonInterceptor(var context: Context) : Interceptor {
    /**
     * addHeader appends rather than replaces, so a Content-Type the request already carries stays
     * alongside this one.
     */
    fun addHeaders(builder: Request.Builder): Request {
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("charset", "UTF-8")
        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        var request = chain.request()
        val newResponse: Response
        val url = request.url.toString()
        if (!url.contains("sunRunExercisesDetail")) { //请求体用RSA公钥加密后再发送
            val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
            val body = request.body
            // A request with no body, such as a GET, is encrypted as an empty string.
            var oldParamsJson = if (body != null) {
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readUtf8().also { buffer.close() }
            } else {
                ""
            }
            lateinit var newRequestBody: RequestBody
            var sign = ""
            val inputStream = context.resources.assets.open("rsa_public_key.pem")
            try {
                val publicKey = RSAUtils.loadPublicKey(inputStream)
                sign = RsaEncryptor.encrypt(oldParamsJson, publicKey as RSAPublicKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            newRequestBody = RequestBody.create(mediaType, sign);
            Log.e("test", "$url 加密前报文")
            //加密的请求体，沿用旧的请求方法和请求头
            val builder = request.newBuilder()
            // header replaces any earlier Content-Type, so the sent type matches the encrypted
            // body.
            builder.header("Content-Type", newRequestBody.contentType().toString())
            builder.method(request.method, newRequestBody)

            builder.tag(url)
            request = builder.build()
            val response = chain.proceed(request)
            val responseBody = response.body!!
            // The whole response body is read into memory here, and the replacement body below is
            // typed application/json whatever type the server sent.
            val responseBodyJson = responseBody.string()
            Log.e("test", "$url 返回报文")
            val resp = ResponseBody.create(mediaType, responseBodyJson);
            //因为已经读取过response，所以需要重新构建来替换成新的body
            newResponse = response.newBuilder().body(resp).build();
            newResponse.close()
        } else {//sunRunExercisesDetail 不加密，只添加请求头
            val builder = request.newBuilder()
            val newRequest = addHeaders(builder)
            val response = chain.proceed(newRequest)
            val requestEndTime = System.currentTimeMillis()
            val responseBodyType = response.body!!.contentType()
            val responseJsonStr = response.body!!.string()
            val builderResponse = response.newBuilder()
            // Unlike the encrypted branch, this keeps the server's own content type on the rebuilt
            // body.
            builderResponse.body(ResponseBody.create(responseBodyType, responseJsonStr))
            newResponse = builderResponse.build()
        }
        return newResponse
    }
}
