package tj.alif.mobi

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode

// The PIN change from the profile's privacy screen. One class per case: the change leaves
// process-wide state behind (a fresh process each).

/** The PIN screen opened from the profile menu's privacy screen, and its keypad. */
private object PinChange {
    val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    fun open(phone: String): FragmentActivity {
        val activity = AppRun.signedIn(phone, "Farrukh")
        AppRun.tap("Farrukh")
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.safety))
        AppRun.tap(activity.getString(R.string.settings_change_pin))
        AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        return activity
    }

    private fun screen(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    fun type(activity: FragmentActivity, digits: String) {
        val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
            R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)
        digits.forEach { screen(activity).findViewById<View>(keys[it - '0'])!!.performClick(); AppRun.idle() }
    }

    fun message(activity: FragmentActivity) = screen(activity).findViewById<TextView>(R.id.messageView)!!.text.toString()
}

/** The current PIN, then the new one twice: the server and the device keep the new PIN, and home opens. */
@RunWith(RobolectricTestRunner::class)
class ProfilePinChangeTest {
    @Test
    fun pinIsChangedOnTheServerAndTheDevice() = with(PinChange) {
        val activity = open("992900000611")
        val user = AppRun.server.state().user("992900000611")
        type(activity, "2580") // the current PIN
        AppRun.waitFor("the new PIN step") { message(activity) == activity.getString(R.string.pin_set_code) }
        type(activity, "1357")
        AppRun.waitFor("the confirmation step") { message(activity) == activity.getString(R.string.pin_code_confirm) }
        type(activity, "1357")
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        assertTrue(AppRun.server.state().pinMatches(user, "1357"))
        assertEquals(user.pinHash, prefs.pinCode)
    }
}

/** A wrong current PIN is refused on the device: the PIN screen stays at its first step and the server's PIN stands. */
@RunWith(RobolectricTestRunner::class)
class ProfilePinWrongTest {
    @Test
    fun aWrongCurrentPinIsRefused() = with(PinChange) {
        val activity = open("992900000612")
        val user = AppRun.server.state().user("992900000612")
        type(activity, "1111")
        AppRun.waitFor("the refusal") { activity.getString(R.string.pin_incorrect) in AppRun.texts(activity) }
        assertEquals("pinAndTouchIDFragment", AppRun.destination(activity))
        assertNotEquals(activity.getString(R.string.pin_set_code), message(activity))
        assertTrue(AppRun.server.state().pinMatches(user, "2580"))
    }
}
