/*
 * Signs in Uzbek users whose numbers already exist on AppRun's server, then resets a forgotten PIN
 * from the PIN screen. The first class confirms the reset with a fingerprint prompt and an SMS
 * code dialog, then sets and confirms a new PIN. The second class reuses the first class's members
 * through a fresh instance for a user with simPush set, and checks that the reset request goes out
 * as a SIM push. Both start from preferences set before launch: country UZ and login state LOGIN.
 * Each step waits on the destination name, fragment arguments or the server log before acting.
 */
package tj.alif.mobi

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mindrot.jbcrypt.BCrypt
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.registration.PhoneNumberFragment

/** A UZ user who forgot the PIN at sign-in resets it with the code sent to the phone. */
@RunWith(RobolectricTestRunner::class)
class ResetPinByPhoneTest {
    /**
     * Not private, like screen, tap and typeCode, so ResetPinBySimPushTest can reach it through an
     * instance of this class.
     */
    val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
    private val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
        R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)

    /**
     * Returns null instead of throwing when no nav host or current destination exists yet, so
     * waitFor conditions can call it early.
     */
    fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * requireViewById throws if the id is not inside root, so a missing button fails the step that
     * needs it.
     */
    fun tap(root: View, id: Int) { root.requireViewById<View>(id).performClick(); AppRun.idle() }

    /**
     * Each digit picks its key by value: '1' - '0' is 1, so '1' taps one_wrapper.
     */
    private fun tapKeys(root: View, digits: String) = digits.forEach { tap(root, keys[it - '0']) }

    /** Types the code into the code cells and taps continue. */
    fun typeCode(root: View, code: String) {
        val cells = intArrayOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6)
        // Fills only as many cells as the code has characters; more than six would index past
        // cells. All cells are set before one idle.
        code.forEachIndexed { k, c -> root.requireViewById<EditText>(cells[k]).setText("$c") }
        AppRun.idle()
        tap(root, R.id.continueBtn)
    }

    @Test
    fun forgottenPinAtSignInIsResetWithTheSmsCode() {
        val phone = "+998901234570"
        val state = AppRun.server.state()
        // The user exists with PIN 2580 before launch, so this number leads to the PIN screen
        // rather than registration.
        state.setPin(state.createUser(phone, 2), "2580")
        prefs.countryCode = "UZ"
        prefs.loginState = "LOGIN"
        val activity = AppRun.launch() as FragmentActivity
        // The phone screen counts as ready only once it has a current country.
        AppRun.waitFor("the phone screen") { (screen(activity) as? PhoneNumberFragment)?.currentCountry != null }
        screen(activity)!!.requireView().apply {
            // Typed without the +998 prefix that the server uses in lastCode(phone).
            requireViewById<EditText>(R.id.phoneNumber).setText("901234570")
            tap(this, R.id.agreeCheckBox)
            tap(this, R.id.sendOtpButton)
        }
        AppRun.waitFor("the SMS screen") { AppRun.destination(activity) == "smsCodeFragment" }
        typeCode(screen(activity)!!.requireView(), AppRun.server.lastCode(phone)!!)
        AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        tap(screen(activity)!!.requireView(), R.id.btnForgot)
        AppRun.waitFor("the reset screen") { AppRun.destination(activity) == "resetPinFragment" }
        // Kept because later steps look up the SMS dialog through this fragment's manager, after
        // the screen has changed.
        val reset = screen(activity)!!
        // Taps the send button only after the server logged a request containing pin/reset.
        AppRun.waitFor("the email check") { AppRun.server.log().any { "pin/reset" in it } }
        tap(reset.requireView(), R.id.sendSmsBtn)
        // The device has a fingerprint: the app asks for it before sending the code
        AppRun.waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The dialog is searched by tag in reset's parent manager.
        AppRun.waitFor("the SMS code dialog") { reset.parentFragmentManager.findFragmentByTag("smsDialog") != null }
        typeCode((reset.parentFragmentManager.findFragmentByTag("smsDialog") as DialogFragment).requireView(), AppRun.server.lastCode(phone)!!)
        // The new PIN screen is told apart by its isForgot argument rather than by its destination
        // name.
        AppRun.waitFor("the new PIN screen") { screen(activity)?.arguments?.getBoolean("isForgot") == true }
        tapKeys(screen(activity)!!.requireView(), "1357")
        AppRun.waitFor("the confirmation") { AppRun.texts(activity).contains(activity.getString(R.string.pin_code_confirm)) }
        tapKeys(screen(activity)!!.requireView(), "1357")
        AppRun.waitFor("the UZ home") { AppRun.destination(activity) == "homeUzFragment" }
        println("RESET BY PHONE: screen=${AppRun.destination(activity)} unhandled=${AppRun.server.unhandled()}")
        assertTrue(state.pinMatches(state.user(phone)!!, "1357"))
        // The stored PIN must be a BCrypt hash of the new PIN, not the PIN itself.
        assertTrue(BCrypt.checkpw("1357", prefs.pinCode))
    }
}

/**
 * The same reset for a user whose code the server sends by SIM push: the SIM push screen sends the reset's request,
 * not the sign-in check, and the server's answer (set a new PIN) opens the PIN screen for the reset.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPinBySimPushTest {
    @Test
    fun theSimPushSendsTheResetRequest() {
        // A new ResetPinByPhoneTest serves only as the receiver for prefs, screen, tap and
        // typeCode.
        with(ResetPinByPhoneTest()) { // its steps
            val phone = "+998901234571"
            val state = AppRun.server.state()
            val user = state.createUser(phone, 2)
            state.setPin(user, "2580")
            // simPush on the server user's config is what sets this run apart from the SMS one.
            user.config["simPush"] = true
            prefs.countryCode = "UZ"
            prefs.loginState = "LOGIN"
            val activity = AppRun.launch() as FragmentActivity
            AppRun.waitFor("the phone screen") { (screen(activity) as? PhoneNumberFragment)?.currentCountry != null }
            screen(activity)!!.requireView().apply {
                requireViewById<EditText>(R.id.phoneNumber).setText("901234571")
                tap(this, R.id.agreeCheckBox)
                tap(this, R.id.sendOtpButton)
            }
            AppRun.waitFor("the SMS screen") { AppRun.destination(activity) == "smsCodeFragment" }
            typeCode(screen(activity)!!.requireView(), AppRun.server.lastCode(phone)!!)
            AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
            tap(screen(activity)!!.requireView(), R.id.btnForgot)
            AppRun.waitFor("the reset screen") { AppRun.destination(activity) == "resetPinFragment" }
            AppRun.waitFor("the email check") { AppRun.server.log().any { "pin/reset" in it } }
            tap(screen(activity)!!.requireView(), R.id.sendSmsBtn)
            AppRun.waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            // Here the reset leads straight to a PIN screen with isResetPin set, without an SMS
            // dialog.
            AppRun.waitFor("the PIN screen of the reset") { screen(activity)?.arguments?.getBoolean("isResetPin") == true }
            // The log must hold the SIM push reset path.
            assertTrue(AppRun.server.log().any { "sim-push/pin/reset" in it })
        }
    }
}
