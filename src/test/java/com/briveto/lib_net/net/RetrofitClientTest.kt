/*
 * Tests RetrofitClient against a JDK HttpServer on a free local port, which records each request
 * body and answers with the JSON in reply. client() points the campus.server.url property at the
 * server and runs LibraryInit before building the client. After stops the server and clears the
 * property. The tests check that the slogan request goes out RSA-encrypted, that no request or
 * reply text is logged, and that RetrofitClient.instance reaches the same server.
 */
package com.briveto.lib_net.net

import app.common.core.util.LibraryInit
import com.briveto.ft_home.model.main.SloganRequest
import com.briveto.ft_home.ui.fragment.main.MainRepository
import com.briveto.lib_net.model.NetResult
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class RetrofitClientTest {
    private val bodies = ArrayList<String>()
    private var reply = ""
    /**
     * Port 0 lets the OS pick a free port. The handler sends the whole reply with its exact byte
     * length.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            bodies.add(String(ex.requestBody.readBytes()))
            val bytes = reply.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private fun client(): RetrofitClient {
        System.setProperty("campus.server.url", "http://127.0.0.1:${server.address.port}")
        LibraryInit.get().init(RuntimeEnvironment.getApplication())
        return RetrofitClient(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("campus.server.url")
    }

    @Test
    fun requestReachesTheServerEncrypted() {
        reply = """{"code":"0","message":"success","content":"Run every day"}"""
        val request = SloganRequest("2023010101", "1", "2", "token-1")
        val result = runBlocking { MainRepository(client()).getSlogan(request) }
        assertEquals("Run every day", (result as NetResult.Success).data.content)
        // The student number must not appear in the raw body, so the request is not sent as plain
        // JSON.
        assertFalse(bodies.single().contains("2023010101"))
        val pem = File("stubs/server/rsa_private_key.pem").readText().replace(Regex("-----[A-Z ]+-----|\\s"), "")
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, key) }
        val sealed = Base64.getDecoder().decode(bodies.single())
        // The body is Base64 of RSA blocks. The test strips the PEM armour and whitespace, loads
        // the PKCS#8 key, and decrypts each 128-byte block in turn. The joined plaintext must
        // equal Gson's JSON of the request.
        val plain = (sealed.indices step 128).flatMap { cipher.doFinal(sealed, it, 128).toList() }.toByteArray()
        assertEquals(Gson().toJson(request), String(plain))
    }

    @Test
    fun bodiesStayOutOfTheLog() {
        reply = """{"code":"0","message":"success","content":"Run every day"}"""
        runBlocking { MainRepository(client()).getSlogan(SloganRequest("2023010101", "1", "2", "token-1")) }
        assertFalse(ShadowLog.getLogs().any { it.msg.contains("2023010101") || it.msg.contains("Run every day") })
    }

    @Test
    fun sharedInstanceReachesTheServer() {
        reply = """{"code":"0","message":"success","content":"Run every day"}"""
        // client() is called only for its effects, setting the URL property and initialising the
        // library, before instance is first read.
        client()
        val result = runBlocking { MainRepository(RetrofitClient.instance).getSlogan(SloganRequest("2023010101", "1", "2", "token-1")) }
        assertEquals("Run every day", (result as NetResult.Success).data.content)
    }
}
