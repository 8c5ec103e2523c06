package tj.alif.mobi

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode

/** Issue 3, job 2: a returning user signs in again with their PIN. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    /** A returning user (server user, stored token, stored PIN hash) at the PIN dialog. */
    private fun returningUser(phone: String, pin: String): FragmentActivity {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        state.setPin(user, pin)
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "TJ"
        prefs.pinCode = user.pinHash
        val activity = AppRun.launch() as FragmentActivity
        AppRun.waitFor("the PIN dialog") { pinDialog(activity) != null }
        return activity
    }

    private fun pinDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment?

    /** Types the digits on the dialog's keypad, one tap a key, as a person does. */
    private fun typePin(activity: FragmentActivity, digits: String) {
        val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
            R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)
        val root = pinDialog(activity)!!.requireView()
        digits.forEach { root.findViewById<View>(keys[it - '0'])!!.performClick(); AppRun.idle() }
    }

    @Test
    fun rightPinClosesThePinDialogOnHome() {
        val activity = returningUser("992900000011", "2580")
        typePin(activity, "2580")
        AppRun.waitFor("the dialog to close") { pinDialog(activity) == null }
        println("SIGNIN right pin: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertEquals("rootFragment", AppRun.destination(activity))
    }

    @Test
    fun wrongPinIsRefusedWithTheAttemptsLeft() {
        val activity = returningUser("992900000012", "2580")
        typePin(activity, "1111")
        AppRun.waitFor("the error") { AppRun.texts(activity).contains(activity.getString(R.string.pin_incorrect_left, 2)) }
        println("SIGNIN wrong pin: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertTrue(pinDialog(activity)!!.dialog!!.isShowing)
    }
}
