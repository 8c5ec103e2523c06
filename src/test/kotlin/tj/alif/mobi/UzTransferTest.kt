package tj.alif.mobi

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.registration.PhoneNumberFragment

/** Issue 14, job 3: the UZ shell's Transfer tab lists the server's transfer categories. */
@RunWith(RobolectricTestRunner::class)
class UzTransferTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
    private val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
        R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)

    private fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    private fun tap(root: View, id: Int) { root.requireViewById<View>(id).performClick(); AppRun.idle() }

    private val state = AppRun.server.state()

    private fun typeCode(root: View, code: String) {
        val cells = intArrayOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6)
        code.forEachIndexed { k, c -> root.requireViewById<EditText>(cells[k]).setText("$c") }
        AppRun.idle()
        tap(root, R.id.continueBtn)
    }

    /**
     * A UZ user known to the server signs in on this device with the SMS code and, having forgotten the PIN, sets
     * 1357 with a second code (the way ResetPinByPhoneTest reaches the UZ home).
     */
    private fun uzHome(phone: String): FragmentActivity {
        state.setPin(state.createUser(phone, 2), "2580")
        prefs.countryCode = "UZ"
        prefs.loginState = "LOGIN"
        val activity = AppRun.launch() as FragmentActivity
        AppRun.waitFor("the phone screen") { (screen(activity) as? PhoneNumberFragment)?.currentCountry != null }
        screen(activity)!!.requireView().apply {
            requireViewById<EditText>(R.id.phoneNumber).setText(phone.takeLast(9))
            tap(this, R.id.agreeCheckBox)
            tap(this, R.id.sendOtpButton)
        }
        AppRun.waitFor("the SMS screen") { AppRun.destination(activity) == "smsCodeFragment" }
        typeCode(screen(activity)!!.requireView(), AppRun.server.lastCode(phone)!!)
        AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        tap(screen(activity)!!.requireView(), R.id.btnForgot)
        AppRun.waitFor("the reset screen") { AppRun.destination(activity) == "resetPinFragment" }
        val reset = screen(activity)!!
        AppRun.waitFor("the email check") { AppRun.server.log().any { "pin/reset" in it } }
        tap(reset.requireView(), R.id.sendSmsBtn)
        AppRun.waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppRun.waitFor("the SMS code dialog") { reset.parentFragmentManager.findFragmentByTag("smsDialog") != null }
        typeCode((reset.parentFragmentManager.findFragmentByTag("smsDialog") as DialogFragment).requireView(), AppRun.server.lastCode(phone)!!)
        AppRun.waitFor("the new PIN screen") { screen(activity)?.arguments?.getBoolean("isForgot") == true }
        "1357".forEach { tap(screen(activity)!!.requireView(), keys[it - '0']) }
        AppRun.waitFor("the confirmation") { AppRun.texts(activity).contains(activity.getString(R.string.pin_code_confirm)) }
        "1357".forEach { tap(screen(activity)!!.requireView(), keys[it - '0']) }
        AppRun.waitFor("the UZ home") { AppRun.destination(activity) == "homeUzFragment" }
        return activity
    }

    @Test
    fun transferTabListsTheServersCategories() {
        val activity = uzHome("+998901234571")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.waitFor("the transfer categories") { "To a Uzcard or Humo card" in AppRun.texts(activity) }
        println("UZ TRANSFER: categories=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
    }
}
