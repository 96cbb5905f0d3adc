/*
 * Turns PEM text into an RSA public key. The stream is read whole and closed, then decoded.
 */
package app.util

import android.util.Base64
import java.io.InputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

object RSAUtils {
    /** Reads a PEM public key ("BEGIN PUBLIC KEY", X.509). */
    @JvmStatic
    fun loadPublicKey(input: InputStream): PublicKey {
        val pem = input.use { String(it.readBytes()) }
        // Removes every "-----…-----" armor line and all whitespace, leaving only the Base64 body
        // to decode.
        val der = Base64.decode(pem.replace(Regex("-----[A-Z ]+-----|\\s"), ""), Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der))
    }
}
