/*
 * Builds secretKeyBytes once, when the object is constructed. It fetches or creates a symmetric
 * keystore key under the decoded alias. It then uses that key to encrypt and store a random BCrypt
 * salt string in private SharedPreferences, or to decrypt the copy saved on an earlier run. The
 * two steps must run in this order, because the second one needs the key from the first. A failure
 * in either step makes the decoded fallback key the result.
 */
package tj.alif.mobi.helpers

import android.content.Context
import com.yakivmospan.scytale.Crypto
import com.yakivmospan.scytale.Options
import com.yakivmospan.scytale.Store
import javax.crypto.SecretKey
import kotlin.text.Charsets
import tj.alif.lib.BCrypt
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.utils.Utils

/**
 * Keystore wrapper that provides the app secret key.
 *
 * All constructor arguments are Base64-encoded.
 */
class AlifSecurityManager(
    secureKeyAlias: String,
    secureFallbackKey: String,
    sharedPrefFileKey: String,
    sharedPrefRecordKey: String
) {
    /**
     * The decoded alias, not the Base64 argument, is the name the keystore key is stored and
     * looked up under.
     */
    private val secureKeyAlias: String = Utils.decodeBase64(secureKeyAlias)
    private val secureFallbackKey: String = Utils.decodeBase64(secureFallbackKey)

    /**
     * The decoded file name and record key point to where the encrypted salt is saved between
     * launches.
     */
    private val sharedPrefFileKey: String = Utils.decodeBase64(sharedPrefFileKey)
    private val sharedPrefRecordKey: String = Utils.decodeBase64(sharedPrefRecordKey)

    /**
     * Reproducing secret byte key
     */
    val secretKeyBytes: ByteArray

    init {
        // The context comes from the application object, not from the caller, so construction
        // depends on that context being available.
        val context = AlifMobiApplication.applicationContext()
        val secretKey = getMasterSecretKey(context)
        // toByteArray uses UTF-8, so these bytes are the UTF-8 encoding of either the salt string
        // or the fallback key.
        secretKeyBytes = getSecretKey(context, secretKey).toByteArray()
    }

    /**
     *  Returns the keystore master key, generating it on first use; null on failure
     */
    private fun getMasterSecretKey(context: Context): SecretKey? {
        return try {
            val store = Store(context)
            // Reusing an existing key under the alias keeps the stored record decryptable on later
            // launches.
            val key: SecretKey = if (!store.hasKey(secureKeyAlias)) {
                store.generateSymmetricKey(secureKeyAlias, null)
            } else {
                store.getSymmetricKey(secureKeyAlias, null)
            }
            key
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * If we fail generating master secret key
     * we rollback to default fallback key
     */
    private fun getSecretKey(context: Context, key: SecretKey?): String {

        if (key == null) {
            return secureFallbackKey
        }

        try {
            val crypto = Crypto(Options.TRANSFORMATION_SYMMETRIC)
            val sharedPreferencesPrivate = context.getSharedPreferences(
                sharedPrefFileKey,
                Context.MODE_PRIVATE
            )
            val encryptedData = sharedPreferencesPrivate.getString(sharedPrefRecordKey, null)
            return if (encryptedData == null) {
                // On first run, a fresh BCrypt salt string becomes the secret, and only its
                // encrypted form is saved.
                val secretKey = BCrypt.gensalt()
                val encryptResult = crypto.encrypt(secretKey, key)
                // The encrypted string is encoded again with BCrypt's Base64 variant before
                // saving; the else branch reverses this with decode_base64 and then decrypt.
                val encryptedDataNew = BCrypt.encode_base64(
                    encryptResult.toByteArray(),
                    encryptResult.length
                )

                val editor = sharedPreferencesPrivate.edit()
                editor.putString(sharedPrefRecordKey, encryptedDataNew)
                // apply saves in the background, and the plain salt is returned right away for
                // this launch.
                editor.apply()
                secretKey
            } else {
                // The stored string's length is passed as the byte limit, which is never less than
                // the decoded byte count.
                val envelope = BCrypt.decode_base64(encryptedData, encryptedData.length)
                crypto.decrypt(String(envelope, Charsets.UTF_8), key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is reached only when an exception was caught, because both branches above
        // return.
        return secureFallbackKey
    }
}
