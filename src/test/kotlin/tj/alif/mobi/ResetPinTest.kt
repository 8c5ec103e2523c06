/*
 * Resets a forgotten PIN for a Tajik user who is already signed in. returningUser seeds the server
 * user and the stored token, wallet number and PIN hash, so launch opens the PIN dialog. The test
 * taps forgot there, picks the phone recovery in Compose screens by text, types the SMS code
 * through a semantics SetText action, and sets a new PIN twice. It checks the new PIN on the
 * server and in the stored hash. It then sends the inactivity broadcast and unlocks the dialog
 * again with the new PIN.
 */
package tj.alif.mobi

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mindrot.jbcrypt.BCrypt
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.model.enums.GlobalAction
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber

/** A returning user who forgot the PIN resets it with the SMS code and sets a new one. */
@RunWith(RobolectricTestRunner::class)
class ResetPinTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
    private val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
        R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)

    /** A returning user (server user, stored token, wallet number, PIN hash) at the PIN dialog. */
    private fun returningUser(phone: String, pin: String): FragmentActivity {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        state.setPin(user, pin)
        // Token, wallet number and PIN hash are stored before launch, the state the app treats as
        // a returning user.
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "TJ"
        prefs.walletNumber = phone
        // Stores the server's hash, so the local check and the server agree on the old PIN.
        prefs.pinCode = user.pinHash
        val activity = AppRun.launch() as FragmentActivity
        AppRun.waitFor("the PIN dialog") { pinDialog(activity) != null }
        return activity
    }

    /**
     * Returns null while no fragment has this tag, which waitFor uses both to see the dialog open
     * and to see it close.
     */
    private fun pinDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment?

    private fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!

    /** Taps the keypad keys of [root], one a digit. */
    private fun typePin(root: View, digits: String) =
        digits.forEach { root.findViewById<View>(keys[it - '0'])!!.performClick(); AppRun.idle() }

    /** Types into the screen's text field. */
    private fun type(activity: Activity, text: String) {
        // Waits until some Compose node accepts SetText, since the field appears only after the
        // screen loads.
        AppRun.waitFor("a text field") { AppRun.nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Sets the whole text at once through the first editable node rather than typing keys.
        AppRun.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun forgottenPinIsResetWithTheSmsCode() {
        val phone = "992900000031"
        val activity = returningUser(phone, "2580")
        // Counted before tapping forgot, so the wait below needs a new check request, not an
        // earlier one.
        val checks = AppRun.server.log().count { "identifications/action/check" in it }
        pinDialog(activity)!!.requireView().findViewById<View>(R.id.btnForgot)!!.performClick()
        AppRun.waitFor("the reset screen") { AppRun.destination(activity) == "resetPinTjFragment" }
        AppRun.waitFor("the ways to confirm") { AppRun.server.log().count { "identifications/action/check" in it } > checks }
        AppRun.tap(activity.getString(R.string.reset))
        // The option's label is the recovery text, a space, then the full phone number.
        AppRun.tap(activity.getString(R.string.recovery_phoneNumber) + " " + phone)
        AppRun.tap(activity.getString(R.string.next))
        AppRun.waitFor("the SMS code screen") { AppRun.texts(activity).contains(activity.getString(R.string.pin_enter_otp)) }
        type(activity, AppRun.server.lastCode(phone)!!)
        AppRun.tap(activity.getString(R.string.continue_button))
        AppRun.waitFor("the new PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        typePin(screen(activity).requireView(), "1357")
        AppRun.waitFor("the confirmation") { AppRun.texts(activity).contains(activity.getString(R.string.pin_code_confirm)) }
        typePin(screen(activity).requireView(), "1357")
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        val user = AppRun.server.state().user(phone)
        assertTrue(AppRun.server.state().pinMatches(user, "1357"))
        assertTrue(BCrypt.checkpw("1357", prefs.pinCode))
        // the inactivity lock asks for the PIN again: the new one opens home
        activity.sendBroadcast(Intent(GlobalAction.TIMER.value).setPackage(activity.packageName))
        AppRun.waitFor("the PIN dialog") { pinDialog(activity) != null }
        typePin(pinDialog(activity)!!.requireView(), "1357")
        // The dialog closes only if the new PIN is accepted, and home must still be shown under
        // it.
        AppRun.waitFor("the dialog to close") { pinDialog(activity) == null }
        println("RESET done: screen=${AppRun.destination(activity)} unhandled=${AppRun.server.unhandled()}")
        assertEquals("rootFragment", AppRun.destination(activity))
    }
}
