/*
 * Builds version strings from this app's package info and the device build fields;
 * getAppPlatformAndVersion joins SDK level, app version, manufacturer and model with commas.
 */
package tj.alif.mobi.core.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

class AppVersion (private val context: Context) {
    fun appVersion(): String {
        val appVersion: String
        try {
            val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // For versionName 2.1 and versionCode 45 this gives v.2.1.45; a null versionName shows
            // as the text null.
            appVersion = "v." + info.versionName + "." + info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "unknown"
        }

        return appVersion
    }

    fun getAppPlatformAndVersion(): String {
        val releaseVersion: String = "Android SDK:" + Build.VERSION.SDK_INT + "(" + Build.VERSION.RELEASE + ")"
        val appVersion: String = appVersion()
        val model: String = Build.MANUFACTURER
        val deviceModel: String = Build.MODEL
        return "$releaseVersion,$appVersion,$model,$deviceModel"
    }
}
