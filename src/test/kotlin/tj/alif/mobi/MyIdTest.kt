package tj.alif.mobi

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.alif.mobi.common.Popups
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.registration.PhoneNumberFragment
import uz.myid.android.sdk.presentation.auth.AuthScreen

/**
 * Issue 16: the ID check that unblocking a device asks for opens the MyID SDK's passport entry, whose own
 * check refuses a number that is no passport or PINFL.
 */
@RunWith(RobolectricTestRunner::class)
class MyIdTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    private fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    private fun sendPhone(activity: FragmentActivity, number: String) {
        AppRun.waitFor("the phone screen") { (screen(activity) as? PhoneNumberFragment)?.currentCountry != null }
        val root = screen(activity)!!.requireView()
        root.requireViewById<EditText>(R.id.phoneNumber).setText(number)
        root.requireViewById<View>(R.id.agreeCheckBox).performClick()
        AppRun.idle()
        root.requireViewById<View>(R.id.sendOtpButton).performClick()
    }

    private fun editText(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /** Types [text] into the passport entry's field [id], then moves on to the field [next], as a person does. */
    private fun type(auth: AuthScreen, id: Int, text: String, next: Int) {
        editText(auth.findViewById(id))!!.apply { requestFocus(); setText(text) }
        AppRun.idle()
        editText(auth.findViewById(next))!!.requestFocus()
        AppRun.idle()
    }

    @Test
    fun theIdCheckOpensThePassportEntryWhichRefusesAWrongNumber() {
        val state = AppRun.server.state()
        state.createUser("998901234567", 2)
        val device = PsuedoUniqueID.getPsuedoUniqueID(ApplicationProvider.getApplicationContext<Context>())
        state.blockDevice(device)
        prefs.countryCode = "UZ"
        prefs.loginState = "LOGIN"
        val activity = AppRun.launch() as FragmentActivity
        sendPhone(activity, "901234567")
        AppRun.waitFor("the unblock screen") { AppRun.destination(activity) == "unblockDeviceFragment" }
        screen(activity)!!.requireView().requireViewById<View>(R.id.unblockLayout).performClick()
        AppRun.waitFor("the phone screen in unblock mode") { (screen(activity) as? PhoneNumberFragment)?.isFromBlocking == true }
        sendPhone(activity, "901234567")
        val phoneScreen = screen(activity)!!
        AppRun.waitFor("the SMS code dialog") { phoneScreen.parentFragmentManager.findFragmentByTag("smsDialog") != null }
        val sms = (phoneScreen.parentFragmentManager.findFragmentByTag("smsDialog") as DialogFragment).requireView()
        val cells = intArrayOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5)
        AppRun.server.lastCode("998901234567")!!.forEachIndexed { k, c -> sms.requireViewById<EditText>(cells[k]).setText("$c") }
        AppRun.idle()
        sms.requireViewById<View>(R.id.continueBtn).performClick()
        AppRun.waitFor("the ID check prompt") { Popups.getMyIdDialog()?.isShowing == true }
        Popups.getMyIdDialog()!!.findViewById<View>(R.id.nextButton)!!.performClick()
        AppRun.waitFor("the MyID step") { AppRun.destination(activity) == "myIdFragment" }

        // the SDK's passport entry, opened by the app's MyID step
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthScreen::class.java.name, asked.intent.component!!.className)
        val auth = Robolectric.buildActivity(AuthScreen::class.java, asked.intent).setup().get()
        val error = auth.findViewById<TextView>(uz.myid.android.sdk.R.id.tvErrorPassport)
        val next = auth.findViewById<View>(uz.myid.android.sdk.R.id.btnContinue)

        // 14 digits that are no PINFL (none starts with 7): refused, and continuing stays off
        type(auth, uz.myid.android.sdk.R.id.inputDob, "01.02.1990", uz.myid.android.sdk.R.id.inputPassport)
        type(auth, uz.myid.android.sdk.R.id.inputPassport, "71234567890123", uz.myid.android.sdk.R.id.inputDob)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("JSHSHIR noto'g'ri", error.text.toString())
        assertFalse(next.isEnabled)

        // a passport number passes the same check
        type(auth, uz.myid.android.sdk.R.id.inputPassport, "AB1234567", uz.myid.android.sdk.R.id.inputDob)
        assertEquals(View.GONE, error.visibility)
        assertTrue(next.isEnabled)

        // leaving the SDK brings the user back to the app's phone screen
        auth.findViewById<View>(uz.myid.android.sdk.R.id.btnBack).performClick()
        AppRun.idle()
        assertTrue(auth.isFinishing)
        shadowOf(activity).receiveResult(asked.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        AppRun.waitFor("back on the phone screen") { screen(activity) is PhoneNumberFragment }
        println("MYID auth: unhandled=${AppRun.server.unhandled()}")
    }
}
