/*
 * Reads an Android system property through reflection on android.os.SystemProperties.get, falling
 * back to the getprop command once reflection fails. It returns "-1" when neither way gives a
 * value.
 */
package uz.myid.android.sdk

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method

internal object SystemPropertyReader {

    /**
     * The method is cached after the first lookup. Once any reflection call throws,
     * systemPropsDisabled stays true for the object's lifetime and every later call goes straight
     * to getprop.
     */
    private var getPropertyMethod: Method? = null
    private var systemPropsDisabled = false

    fun getProperty(propName: String): String {
        val defaultValue = "-1"
        if (!systemPropsDisabled) {
            try {
                if (getPropertyMethod == null) {
                    getPropertyMethod = Class.forName("android.os.SystemProperties")
                        .getMethod(
                            "get",
                            String::class.java,
                            String::class.java
                        )
                }
                // A null result from the call also becomes the default.
                return getPropertyMethod?.invoke(null, propName, defaultValue) as String? ?: defaultValue
            } catch (e: Throwable) {
                getPropertyMethod = null
                systemPropsDisabled = true
            }
        }
        // Reflection is unavailable, so fall back to the getprop command
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec("getprop \"$propName\" \"$defaultValue\"")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            // A null line fails this non-null assignment and ends in the catch, which returns the
            // default. The process is destroyed in every case.
            val line: String = bufferedReader.readLine()
            line
        } catch (ignore: Throwable) {
            defaultValue
        } finally {
            process?.destroy()
        }
    }
}
