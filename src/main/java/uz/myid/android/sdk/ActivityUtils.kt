package uz.myid.android.sdk

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * Sets maximum screen brightness and keeps the screen on.
 * Any error is ignored.
 */
fun Activity.setMaxBrightness() {
    try {
        // Editing the returned attributes is not enough. The window updates only when they are
        // assigned back below.
        val layout = window.attributes
        // Full brightness applies only to this window, not to the system setting.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.attributes = layout
        // The flag holds only while this window is visible and is never cleared here.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } catch (_: Throwable) {}
}

/**
 * Hides the soft keyboard if it is currently displayed. Any error is ignored.
 */
fun Activity.hideKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token to pass, so nothing is hidden.
        val targetView: View? = currentFocus
        targetView?.let { v ->
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    } catch (_: Throwable) {}
}

/**
 * Colors the system bars black.
 */
fun Activity.blackenSystemBars() {
    // Unlike the helpers above, this has no try block, so any failure reaches the caller.
    window.statusBarColor = Color.BLACK
    window.navigationBarColor = Color.BLACK
}

/**
 * Registers callback for runtime permission requests.
 */
fun FragmentActivity.registerPermissionLauncher(
    callback: (Boolean) -> Unit
): ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        deliverPermissionResult(callback, isGranted)
    }

/**
 * Registers callback for activity results.
 */
fun FragmentActivity.registerActivityResultLauncher(
    callback: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        deliverActivityResult(callback, result)
    }

/**
 * Sends the result of permission request to the provided callback.
 */
private fun deliverPermissionResult(callback: (Boolean) -> Unit, isGranted: Boolean) {
    callback(isGranted)
}

/**
 * Sends the result of activity launch to the provided callback.
 */
private fun deliverActivityResult(callback: (ActivityResult) -> Unit, result: ActivityResult) {
    callback(result)
}

/* Make phone give short vibration.
 All inside is protected with try and catch, so if anything fails
 the app will not crash because of vibration. */
@Suppress("DEPRECATION")
fun AppCompatActivity.vibrate() {
    // The try covers the service lookup and casts too, so a missing vibrator is ignored.
    try {
        // Get vibrator service in a safe way for different Android versions.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // New API for Android 12 and above
            (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            // Old API for older Android versions
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // Create a simple short vibration effect if the OS supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A 100 ms one-shot pulse at the device's default strength.
            val effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(effect)
        } else {
            // Before API 26 there is no effect API, so this is the same 100 ms with no amplitude
            // control.
            vibrator.vibrate(100)
        }
    } catch (_: Throwable) {
        // Any error is ignored, the app will continue working.
    }
}

/** The same helpers in the call form that IdentificationScreen and ProcessCapturedImage use. */
internal object ActivityUtils {
    fun blackenSystemBars(activity: Activity) = activity.blackenSystemBars()
    fun setMaxBrightness(activity: Activity) = activity.setMaxBrightness()
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
    fun vibrate(activity: AppCompatActivity) = activity.vibrate()
    fun registerPermissionLauncher(activity: FragmentActivity, callback: (Boolean) -> Unit) =
        activity.registerPermissionLauncher(callback)
}

/** Runs [block] each time the screen is started, cancelling it when the screen stops. */
internal fun AppCompatActivity.launchRepeating(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
