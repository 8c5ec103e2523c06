/*
 * Keeps the auth token and PIN code in BinaryPreferences, with keys XOR-encrypted and values
 * AES-encrypted. setKeys must run before initInstance, because the constructor reads the
 * companion's keys when it builds the preferences. After that, instance hands out the object
 * initInstance created, and before it returns null. Each setter opens an editor with doEdit,
 * writes one string and closes it with doCommit.
 */
package tj.alif.mobi.core.common.utils

import android.content.Context

import com.ironz.binaryprefs.BinaryPreferencesBuilder
import com.ironz.binaryprefs.Preferences
import com.ironz.binaryprefs.PreferencesEditor
import com.ironz.binaryprefs.encryption.AesValueEncryption
import com.ironz.binaryprefs.encryption.XorKeyEncryption

class SettingsUtils private constructor(private val context: Context) {

    private var mBulkUpdate: Boolean = false

    private var mSecureEditor: PreferencesEditor? = null
    private val mSecurePrefs: Preferences

    /**
     * Errors thrown by commit are swallowed, and the editor is cleared either way, so the next
     * doEdit starts a fresh one.
     */
    private fun doCommit() {
        if (!mBulkUpdate && mSecureEditor != null) {
            try {
                mSecureEditor!!.commit()
            } catch (ignore: Error) {
            }
            mSecureEditor = null
        }
    }

    private fun doEdit() {
        if (!mBulkUpdate && mSecureEditor == null) {
            mSecureEditor = mSecurePrefs.edit()
        }
    }

    companion object {
        private var settingsUtils: SettingsUtils? = null

        private var secretKey: ByteArray? = null
        private var initialVector: ByteArray? = null
        private var xorKey: ByteArray? = null

        val instance: SettingsUtils?
            get() {
                if (settingsUtils != null) return settingsUtils
                return if (secretKey != null &&
                    initialVector != null &&
                    xorKey != null
                )
                    settingsUtils
                else null
            }

        fun initInstance(context: Context) {
            settingsUtils = SettingsUtils(context)
        }

        fun setKeys(secKey: ByteArray, initVector: String, xorKeyVal: String) {
            // Keys longer than 16 bytes keep only their last 16, so a 32-byte key becomes bytes 16
            // to 31, which gives an AES-128 key.
            secretKey = if (secKey.size > 16) {
                secKey.copyOfRange(secKey.size - 16, secKey.size)
            } else {
                secKey
            }
            initialVector = Utils.decodeBase64(initVector).toByteArray()
            xorKey = Utils.decodeBase64(xorKeyVal).toByteArray()
        }

    }

    init {
        mSecurePrefs = BinaryPreferencesBuilder(context)
            .keyEncryption(XorKeyEncryption(xorKey))
            .valueEncryption(AesValueEncryption(secretKey, initialVector))
            .build()

    }

    fun getAuthToken(): String {
        // A missing entry, or a stored null, comes back as an empty string.
        return mSecurePrefs.getString("authToken", "") ?: ""
    }

    fun getPinCode(): String {
        return mSecurePrefs.getString("pinCode", "") ?: ""
    }

    fun setAuthToken(value: String) {
        doEdit()
        // The !! relies on doEdit having set the editor, which it does whenever mBulkUpdate is
        // false and no editor is open.
        mSecureEditor!!.putString("authToken", value)
        doCommit()
    }

    fun setPinCode(value: String) {
        doEdit()
        mSecureEditor!!.putString("pinCode", value)
        doCommit()
    }

}
