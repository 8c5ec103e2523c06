/*
 * Provides the key bytes exposed through secretKeyBytes. Construction Base64-decodes the four
 * configuration strings and gets a master key from the key Store under the alias. It uses that key
 * either to decrypt a key saved in SharedPreferences or to create, encrypt and save a new one. A
 * failure at any step falls back to the decoded fallback key, so construction always ends with
 * some key.
 */
package tj.alif.mobi.utils

import android.content.Context
import com.yakivmospan.scytale.Crypto
import com.yakivmospan.scytale.Options
import com.yakivmospan.scytale.Store
import javax.crypto.SecretKey
import tj.alif.lib.BCrypt
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.common.utils.Utils

class AlifSecurityManager(
    secureKeyAlias: String,
    secureFallbackKey: String,
    sharedPrefFileKey: String,
    sharedPrefRecordKey: String
) {

    /**
     * Assigned once in init; callers can only read it.
     */
    var secretKeyBytes : ByteArray
        private set

    private lateinit var secureKeyAlias: String
    private lateinit var secureFallbackKey: String
    private lateinit var sharedPrefFileKey: String
    private lateinit var sharedPrefRecordKey: String

    init {
        this.secureKeyAlias = Utils.decodeBase64(secureKeyAlias)
        this.secureFallbackKey = Utils.decodeBase64(secureFallbackKey)
        this.sharedPrefFileKey = Utils.decodeBase64(sharedPrefFileKey)
        this.sharedPrefRecordKey = Utils.decodeBase64(sharedPrefRecordKey)

        // Relies on the application context, so the application must already exist when this class
        // is built.
        val context = AlifMobiApplication.applicationContext()
        val secretKey: String? = getSecretKey(context, getMasterSecretKey(context))
        secretKeyBytes = secretKey?.toByteArray() ?: secureFallbackKey.toByteArray()
    }

    private fun getMasterSecretKey(context: Context): SecretKey?{
        return try {
            val store = Store(context)
            // The first run generates the master key under the alias, and later runs reuse the
            // same entry.
            if (!store.hasKey(secureKeyAlias)) {
                store.generateSymmetricKey(secureKeyAlias, null)
            } else {
                store.getSymmetricKey(secureKeyAlias, null)
            }
        } catch (e:java.lang.Exception){
            e.printStackTrace()
            null
        }
    }

    private fun getSecretKey(context: Context, masterSecretKey: SecretKey?): String?{
        // Without a master key nothing can be decrypted or stored, so the fallback is used.
        if(masterSecretKey == null) return secureFallbackKey

        try {
            val crypto = Crypto(Options.TRANSFORMATION_SYMMETRIC)
            val sharedPref = context.getSharedPreferences(sharedPrefFileKey, Context.MODE_PRIVATE)
            val encryptedEncodedKey: String? = sharedPref.getString(sharedPrefRecordKey, null)

            // The stored form is encrypted, then encoded. Reading undoes this in reverse order:
            // decode first, then decrypt with the master key.
            return if (encryptedEncodedKey != null) {
                // decode then decrypt and return key
                val encryptedKey = BCrypt.decode_base64(
                    encryptedEncodedKey,
                    encryptedEncodedKey.length
                ).toString(Charsets.UTF_8)
                crypto.decrypt(
                    encryptedKey,
                    masterSecretKey
                )
            } else {
                // A fresh BCrypt salt string becomes the key. Only its encrypted, encoded form is
                // persisted.
                val newKey = BCrypt.gensalt()
                val encryptedKey = crypto.encrypt(newKey, masterSecretKey)
                val encodedKey = BCrypt.encode_base64(
                    encryptedKey.toByteArray(Charsets.UTF_8),
                    encryptedKey.length
                )

                val sharedPrefEditor = sharedPref.edit()
                sharedPrefEditor.putString(sharedPrefRecordKey, encodedKey)
                // apply() writes in the background. The new key is returned at once, without
                // waiting for the write.
                sharedPrefEditor.apply()

                // return generated salt as key
                newKey
            }
        }catch (e: Exception) {
            e.printStackTrace()
            return secureFallbackKey
        }
    }

}
