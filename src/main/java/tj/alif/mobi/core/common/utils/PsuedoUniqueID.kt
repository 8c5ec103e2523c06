/*
 * Returns the Adjust advertising id, and if fetching it throws, builds a stable UUID instead from
 * device build fields and the ANDROID_ID secure setting.
 */
package tj.alif.mobi.core.common.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.adjust.sdk.Adjust

import java.util.UUID

object PsuedoUniqueID {

    fun getPsuedoUniqueID(context: Context): String {
        // Each appended digit is a length modulo 10, so a 12-character Build.BOARD adds "2" after
        // the leading "35".
        val psuedoUniqueID: String = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10
        return try {
            Adjust.getAdid()
        } catch (e: Exception) {
            val deviceUniqueID: String = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val uuid = UUID(
                psuedoUniqueID.hashCode().toLong(),
                deviceUniqueID.hashCode().toLong()
            )
            uuid.toString()
        }
    }
}
