package tj.alif.mobi.common.extensions

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import tj.alif.mobi.R

/**
 * True when the context's configuration is in night (dark) mode.
 */
fun Context.isDarkThemeOn(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Runs action once the PIN dialog (shown by HomeActivity under the tag "PinDialogFragment") is
 * gone: at once when no PIN dialog is showing, otherwise when that dialog is destroyed.
 */
fun FragmentActivity.doOnPinDialogFragmentDismissed(action: () -> Unit) {
    val pinDialog = supportFragmentManager.findFragmentByTag("PinDialogFragment")
    if (pinDialog == null || pinDialog.isRemoving) {
        action()
        return
    }
    supportFragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === pinDialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    action()
                }
            }
        },
        false
    )
}

/**
 * Back on this screen leaves the app only when pressed twice within two seconds; the first press
 * shows a hint.
 */
fun Fragment.finishAppOnDoubleBackPressed() {
    var backPressedOnce = false
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        if (backPressedOnce) {
            requireActivity().finishAffinity()
            return@addCallback
        }
        backPressedOnce = true
        Toast.makeText(requireContext(), getString(R.string.home_double_back_exit), Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
    }
}
