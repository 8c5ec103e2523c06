/*
 * Covers PIN sign-in paths. Three tests seed a returning user: a server user with a PIN, plus a
 * stored token, country and PIN hash, so that launch shows PinDialogFragment. They type on its
 * keypad and check three outcomes: the right PIN closes it on rootFragment, a wrong one reports
 * the attempts left, and three wrong ones block the keypad for ten minutes. The fourth test signs
 * in by phone and SMS code, misses the PIN three times and follows the reset. A new code is sent,
 * entered in the SMS dialog, and leads back to the PIN screen flagged as a reset.
 */
package tj.alif.mobi

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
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
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginBlockedType
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.registration.PhoneNumberFragment

/** A returning user signs in again with their PIN. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    /** A returning user (server user, stored token, stored PIN hash) at the PIN dialog. */
    private fun returningUser(phone: String, pin: String): FragmentActivity {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        // The PIN is set before pinHash is read below, so the stored hash matches the server's.
        state.setPin(user, pin)
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "TJ"
        prefs.pinCode = user.pinHash
        // Launched only after the preferences are written, so the app starts from them.
        val activity = AppRun.launch() as FragmentActivity
        AppRun.waitFor("the PIN dialog") { pinDialog(activity) != null }
        return activity
    }

    /**
     * Null once the dialog is dismissed, which is what the right-PIN test waits for.
     */
    private fun pinDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment?

    /** Types the digits on the dialog's keypad, one tap a key, as a person does. */
    private fun typePin(activity: FragmentActivity, digits: String) {
        val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
            R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)
        val root = pinDialog(activity)!!.requireView()
        // A digit indexes its key by value, so '7' - '0' = 7 picks seven_wrapper; idling after
        // each tap lets it be handled before the next.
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
        // After one miss of three, the message is formatted with 2 attempts left.
        AppRun.waitFor("the error") { AppRun.texts(activity).contains(activity.getString(R.string.pin_incorrect_left, 2)) }
        println("SIGNIN wrong pin: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertTrue(pinDialog(activity)!!.dialog!!.isShowing)
    }

    @Test
    fun threeMissesBlockTheKeypadWithACountdown() {
        val activity = returningUser("992900000013", "2580")
        repeat(3) { typePin(activity, "1111") }
        // The expected text is formatted with 9 and 59, matching a block of ten minutes as the
        // saved block type names.
        val countdown = activity.getString(R.string.pin_incorrect_blocked_minutes, 9, 59)
        AppRun.waitFor("the countdown") { AppRun.texts(activity).contains(countdown) }
        assertEquals("blocked_10_minutes", prefs.loginBlockedType)
        // Keys are refused while the block runs: the right PIN doesn't open home.
        typePin(activity, "2580")
        // Its condition holds at once; the assert that follows is what shows the keys were
        // refused.
        AppRun.waitFor("a moment") { true }
        assertTrue(pinDialog(activity)!!.dialog!!.isShowing)
    }

    /** Types the digits on the current screen's keypad (the PIN screens share it). */
    private fun tapKeys(root: View, digits: String) {
        val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
            R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)
        digits.forEach { root.requireViewById<View>(keys[it - '0']).performClick(); AppRun.idle() }
    }

    /** Types the SMS code into the code cells and taps continue. */
    private fun typeCode(root: View, code: String) {
        val cells = intArrayOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6)
        // Cell k gets character k, and a code longer than six characters throws; continue isn't
        // followed by idle, so callers wait.
        code.forEachIndexed { k, c -> root.requireViewById<EditText>(cells[k]).setText("$c") }
        AppRun.idle()
        root.requireViewById<View>(R.id.continueBtn).performClick()
    }

    @Test
    fun threeWrongPinsAtSignInLeadToThePinReset() {
        val state = AppRun.server.state()
        state.setPin(state.createUser("992901112233", 1), "2580")
        // No token is stored here, so launch leads to the phone screen that sendPhone waits for.
        prefs.countryCode = "TJ"
        prefs.loginState = "LOGIN"
        val activity = AppRun.launch() as FragmentActivity
        // Typed without the 992 prefix, which the server's lookups below include.
        sendPhone(activity, "901112233")
        AppRun.waitFor("the SMS screen") { AppRun.destination(activity) == "smsCodeFragment" }
        typeCode(screen(activity)!!.requireView(), AppRun.server.lastCode("992901112233")!!)
        AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        // The first miss leaves 2 attempts and the second leaves 1; the third, below, opens
        // pinErrorFragment.
        for (left in 2 downTo 1) {
            tapKeys(screen(activity)!!.requireView(), "1111")
            AppRun.waitFor("$left attempts left") { AppRun.texts(activity).contains(activity.getString(R.string.pin_incorrect_left, left)) }
        }
        tapKeys(screen(activity)!!.requireView(), "1111")
        AppRun.waitFor("the PIN error screen") { AppRun.destination(activity) == "pinErrorFragment" }
        // Counted before the reset so the assert below proves the reset sent a new code.
        val codes = state.outbox().size
        screen(activity)!!.requireView().requireViewById<View>(R.id.reset).performClick()
        // The SMS dialog lives in the screen's parent fragment manager, the nav host's child
        // manager, under the tag smsDialog.
        AppRun.waitFor("the SMS code dialog") { screen(activity)!!.parentFragmentManager.findFragmentByTag("smsDialog") != null }
        assertTrue(state.outbox().size > codes)
        typeCode((screen(activity)!!.parentFragmentManager.findFragmentByTag("smsDialog") as DialogFragment).requireView(),
            AppRun.server.lastCode("992901112233")!!)
        AppRun.waitFor("the new PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        println("SIGNIN pin reset: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        // The PIN screen reached through the reset carries isForgot true in its arguments.
        assertTrue(screen(activity)!!.requireArguments().getBoolean("isForgot"))
    }

    /** The screen the nav host shows. */
    private fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    /** On the phone screen (countries loaded): types the number, ticks the consent, taps send. */
    private fun sendPhone(activity: FragmentActivity, number: String) {
        // Waits until the phone screen has a current country, that is, until the countries are
        // loaded, before typing.
        AppRun.waitFor("the phone screen") { (screen(activity) as? PhoneNumberFragment)?.currentCountry != null }
        val root = screen(activity)!!.requireView()
        root.requireViewById<EditText>(R.id.phoneNumber).setText(number)
        root.requireViewById<View>(R.id.agreeCheckBox).performClick()
        AppRun.idle()
        val send = root.requireViewById<View>(R.id.sendOtpButton)
        // The number and the ticked consent must have enabled send before it is clicked.
        assertTrue("send enabled", send.isEnabled)
        send.performClick()
    }
}
