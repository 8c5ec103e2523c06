/*
 * Turns web haptic requests into single one-shot vibrations of fixed lengths. `load` fetches the
 * Vibrator once, and each plugin method runs its vibration inside `execute` before resolving the
 * call. Below Android O, or without a vibrator, nothing vibrates, but every call still resolves.
 */
package tj.alif.mobi.feature.miniapp.plugin

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "Haptics")
class HapticPlugin : Plugin() {
    /**
     * Null until `load` runs; the safe call skips vibrating while it is null.
     */
    private var vibrator: Vibrator? = null

    override fun load() {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.getSystemService(Vibrator::class.java)
        } else {
            activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    private fun vibrate(duration: Long) {
        // `VibrationEffect` needs API 26, so older devices do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    duration, VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }
    }

    @PluginMethod
    fun vibrate(call: PluginCall) {
        // When "duration" is absent it defaults to 50 ms. If the result is null, the call resolves
        // without vibrating.
        val duration = call.getInt("duration", 50)?.toLong()
        execute {
            duration?.let {
                vibrate(it)
            }
            call.resolve()
        }
    }

    @PluginMethod
    fun impact(call: PluginCall) {
        val style = call.getString("style", "medium")
        // "light" gives 20 ms and "heavy" gives 100 ms. "medium", the default, and any unknown
        // style give 50 ms.
        val duration = when (style) {
            "light" -> 20L
            "heavy" -> 100L
            else -> 50L
        }
        execute {
            vibrate(duration)
            call.resolve()
        }
    }

    @PluginMethod
    fun selectionStart(call: PluginCall) {
        execute {
            // Selection pulses grow from 10 ms to 15 ms to 20 ms. The end pulse matches a light
            // impact.
            vibrate(10L)
            call.resolve()
        }
    }

    @PluginMethod
    fun selectionChanged(call: PluginCall) {
        execute {
            vibrate(15L)
            call.resolve()
        }
    }

    @PluginMethod
    fun selectionEnd(call: PluginCall) {
        execute {
            vibrate(20L)
            call.resolve()
        }
    }
}
