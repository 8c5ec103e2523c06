package tj.alif.mobi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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

/** Issue 3, job 3: a returning user who forgot the PIN resets it with the SMS code and sets a new one. */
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
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "TJ"
        prefs.walletNumber = phone
        prefs.pinCode = user.pinHash
        val activity = AppRun.launch() as FragmentActivity
        AppRun.waitFor("the PIN dialog") { pinDialog(activity) != null }
        return activity
    }

    private fun pinDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment?

    private fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!

    /**
     * AppRun.waitFor that also draws the window each step, as the display does: a Compose screen
     * whose layout was only invalidated (the SMS code screen's Scaffold measures its content while
     * drawing) is otherwise never laid out under the paused Choreographer.
     */
    private fun waitFor(activity: Activity, what: String, done: () -> Boolean) = AppRun.waitFor(what) {
        val d = activity.window.decorView
        d.draw(Canvas(Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888)))
        done()
    }

    /** Taps the keypad keys of [root], one a digit. */
    private fun typePin(root: View, digits: String) =
        digits.forEach { root.findViewById<View>(keys[it - '0'])!!.performClick(); AppRun.idle() }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out += n; n.children.forEach { node(it) } }
        fun view(v: View) {
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        view(activity.window.decorView)
        return out
    }

    private fun hasText(n: SemanticsNode, text: String) =
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** Taps the clickable that holds [text], as a finger on the words does. */
    private fun tap(activity: Activity, text: String) {
        var n: SemanticsNode? = null
        waitFor(activity, "\"$text\"") { n = composeNodes(activity).firstOrNull { hasText(it, text) }; n != null }
        while (n != null && n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n!!.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    /** Types into the screen's text field. */
    private fun type(activity: Activity, text: String) {
        waitFor(activity, "a text field") { composeNodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun forgottenPinIsResetWithTheSmsCode() {
        val phone = "992900000031"
        val activity = returningUser(phone, "2580")
        val checks = AppRun.server.log().count { "identifications/action/check" in it }
        pinDialog(activity)!!.requireView().findViewById<View>(R.id.btnForgot)!!.performClick()
        waitFor(activity, "the reset screen") { AppRun.destination(activity) == "resetPinTjFragment" }
        waitFor(activity, "the ways to confirm") { AppRun.server.log().count { "identifications/action/check" in it } > checks }
        tap(activity, activity.getString(R.string.reset))
        tap(activity, activity.getString(R.string.recovery_phoneNumber) + " " + phone)
        tap(activity, activity.getString(R.string.next))
        waitFor(activity, "the SMS code screen") { AppRun.texts(activity).contains(activity.getString(R.string.pin_enter_otp)) }
        type(activity, AppRun.server.lastCode(phone)!!)
        tap(activity, activity.getString(R.string.continue_button))
        waitFor(activity, "the new PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        typePin(screen(activity).requireView(), "1357")
        waitFor(activity, "the confirmation") { AppRun.texts(activity).contains(activity.getString(R.string.pin_code_confirm)) }
        typePin(screen(activity).requireView(), "1357")
        waitFor(activity, "home") { AppRun.destination(activity) == "rootFragment" }
        val user = AppRun.server.state().user(phone)
        assertTrue(AppRun.server.state().pinMatches(user, "1357"))
        assertTrue(BCrypt.checkpw("1357", prefs.pinCode))
        // the inactivity lock asks for the PIN again: the new one opens home
        activity.sendBroadcast(Intent(GlobalAction.TIMER.value).setPackage(activity.packageName))
        waitFor(activity, "the PIN dialog") { pinDialog(activity) != null }
        typePin(pinDialog(activity)!!.requireView(), "1357")
        waitFor(activity, "the dialog to close") { pinDialog(activity) == null }
        println("RESET done: screen=${AppRun.destination(activity)} unhandled=${AppRun.server.unhandled()}")
        assertEquals("rootFragment", AppRun.destination(activity))
    }
}
