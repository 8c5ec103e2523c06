/*
 * Builds an EncryptDataRequest whose jwe field is the given content encrypted into a compact JWE.
 * The content key is wrapped with RSA-OAEP-256 using the public key decoded from
 * SdkSettings.clientHash, and the content is encrypted with A256CBC-HS512. The header carries
 * SdkSettings.clientHashId as its key id.
 */
package uz.myid.android.sdk

import io.jsonwebtoken.Jwts
import java.security.interfaces.RSAPublicKey
import uz.myid.android.sdk.data.request.EncryptDataRequest

class JweEncryptRequestBuilder(private val content: String) {
    suspend operator fun invoke(): EncryptDataRequest {
        return try {
            // The !! throws NullPointerException if decoding yields null, and like any other
            // failure here it reaches the caller.
            val encryptionKey: RSAPublicKey = RsaKeyParser.decodePublicKey(SdkSettings.clientHash)!!

            EncryptDataRequest(
                jwe = Jwts.builder()
                    .content(content)
                    .header().keyId(SdkSettings.clientHashId).and()
                    .encryptWith(encryptionKey, Jwts.KEY.RSA_OAEP_256, Jwts.ENC.A256CBC_HS512).compact()
            )
        } catch (e: Exception) {
            // Failures are passed on to the caller.
            throw e
        }
    }
}
