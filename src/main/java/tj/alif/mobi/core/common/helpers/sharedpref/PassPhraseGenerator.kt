/*
 * Creates a random 256-bit passphrase, keeps it in encrypted shared preferences and reads it back.
 * Both public methods open the same preferences file through getSharedPrefs, so a value stored by
 * initializePassphrase is what getPassphrase later returns. Each initializePassphrase call
 * replaces any stored passphrase with a new one.
 */
package tj.alif.mobi.core.common.helpers.sharedpref

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import javax.crypto.KeyGenerator

class PassPhraseGenerator {


    companion object {
        private const val RANDOM_BYTES_COUNT = 256
        private const val PREFS_KEY_PASSPHRASE = "PREFS_KEY_PASSPHRASE"

        private fun generatePassphrase(): ByteArray {
            val keyGenerator = KeyGenerator.getInstance("AES")
            // init takes a size in bits, so the encoded key is 32 random bytes.
            keyGenerator.init(RANDOM_BYTES_COUNT)
            return keyGenerator.generateKey().encoded
        }

        private fun getSharedPrefs(context: Context): SharedPreferences {
            val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            return EncryptedSharedPreferences.create(
                context,
                "tj.alifmobi.encryptedroomdb.shared_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        /**
         * Returns null until initializePassphrase has stored a value in this preferences file.
         */
        fun getPassphrase(context: Context): ByteArray? {
            val sharedPrefs = getSharedPrefs(context)
            val passphrase = sharedPrefs.getString(PREFS_KEY_PASSPHRASE, null)
            // ISO-8859-1 maps each char back to exactly one byte 0–255, so this returns the same
            // bytes that were stored.
            return passphrase?.toByteArray(Charsets.ISO_8859_1)
        }

        fun initializePassphrase(context: Context): ByteArray {
            val passphrase = generatePassphrase()
            val sharedPrefs = getSharedPrefs(context)
            // ISO-8859-1 is used because any byte sequence round-trips through it, which UTF-8
            // does not promise. apply writes to disk in the background, but later reads in this
            // process already see the new value.
            sharedPrefs.edit().putString(PREFS_KEY_PASSPHRASE, String(passphrase, Charsets.ISO_8859_1)).apply()
            return passphrase
        }
    }

}
