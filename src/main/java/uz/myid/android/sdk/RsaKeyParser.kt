/*
 * Turns a Base64 string holding an X.509 encoded public key into an RSAPublicKey. It returns null
 * when RSA is unavailable, the key spec is invalid or a null pointer occurs.
 */
package uz.myid.android.sdk

import android.util.Base64
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object RsaKeyParser {
    fun decodePublicKey(pubKey: String): RSAPublicKey? {
        return try {
            val bytes = Base64.decode(pubKey, Base64.DEFAULT)
            val factory = KeyFactory.getInstance("RSA")
            factory.generatePublic(X509EncodedKeySpec(bytes)) as RSAPublicKey
        } catch (_: NoSuchAlgorithmException) {
            null
        } catch (_: InvalidKeySpecException) {
            null
        } catch (_: NullPointerException) {
            null
        }
    }
}
