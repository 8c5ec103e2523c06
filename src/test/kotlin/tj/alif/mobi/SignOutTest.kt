package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode

/** Issue 3, job 4: a signed-in user signs out from the profile menu. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    /** Every window's root view (the activity, Compose dialogs, popups), oldest first. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }

    /** The Compose nodes of one window, in tree order. */
    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out += n; n.children.forEach { node(it) } }
        fun view(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        view(root)
        return out
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    /** The innermost clickable node showing [text], in the newest window that has one. */
    private fun clickable(text: String): SemanticsNode? = windows().reversed().firstNotNullOfOrNull { root ->
        nodes(root).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
    }

    private fun tap(text: String) {
        AppRun.waitFor("'$text' on screen") { clickable(text) != null }
        clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    @Test
    fun logOutFromTheProfileMenuLeadsToRegistration() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000041", 1)
        user.firstName = "Firuza"
        state.setPin(user, "2580")
        val token = state.issueToken(user)
        prefs.authToken = token
        prefs.countryCode = "TJ"
        prefs.pinCode = user.pinHash
        val activity = AppRun.launch() as FragmentActivity
        AppRun.waitFor("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") != null }
        val pin = activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment
        val keys = intArrayOf(R.id.two_wrapper, R.id.five_wrapper, R.id.eight_wrapper, R.id.zero_wrapper)
        keys.forEach { pin.requireView().findViewById<View>(it)!!.performClick(); AppRun.idle() }
        AppRun.waitFor("the PIN dialog to close") { activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") == null }

        tap("Firuza") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        tap(activity.getString(R.string.reset_pin_exit)) // log out
        AppRun.waitFor("the confirmation") { windows().any { r -> nodes(r).any { activity.getString(R.string.menu_sign_out_message) in texts(it) } } }
        tap(activity.getString(R.string.reset_pin_exit)) // confirm
        AppRun.waitFor("registration") { AppRun.destination(activity) == "phoneNumberFragment" }
        println("SIGNOUT: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")

        assertEquals("", prefs.authToken.orEmpty())
        assertEquals("", prefs.pinCode.orEmpty())
        assertNull(state.byToken(token))
    }
}
