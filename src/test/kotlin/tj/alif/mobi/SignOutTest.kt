package tj.alif.mobi

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode

/** A signed-in user signs out from the profile menu. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    @Test
    fun logOutFromTheProfileMenuLeadsToRegistration() {
        val activity = AppRun.signedIn("992900000041", "Firuza")
        val token = prefs.authToken
        AppRun.tap("Firuza") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.reset_pin_exit)) // log out
        AppRun.waitFor("the confirmation") { AppRun.windows().any { r -> AppRun.nodes(r).any { activity.getString(R.string.menu_sign_out_message) in AppRun.texts(it) } } }
        AppRun.tap(activity.getString(R.string.reset_pin_exit)) // confirm
        AppRun.waitFor("registration") { AppRun.destination(activity) == "phoneNumberFragment" }
        println("SIGNOUT: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")

        assertEquals("", prefs.authToken.orEmpty())
        assertEquals("", prefs.pinCode.orEmpty())
        assertNull(AppRun.server.state().byToken(token))
    }
}

/**
 * The older profile menu (menu/MenuFragment, which no action of the app opens: opened by its nav-graph id) for a user
 * whose profile the server refuses: an alert, the menu still open. A class of its own, as a second app run in one JVM
 * can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuRefusedTest {
    @Test
    fun aRefusedProfileShowsAnAlert() {
        AppRun.server.state().createUser("992900000042", 1).config["profileRefused"] = true
        val activity = AppRun.signedIn("992900000042", "Firuza")
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        val before = ShadowDialog.getLatestDialog()
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(R.id.menuFragment)
        AppRun.waitFor("the alert") {
            ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }?.findViewById<TextView>(R.id.confirm)?.text?.toString() ==
                activity.getString(R.string.got_it)
        }
        assertEquals("menuFragment", AppRun.destination(activity))
    }
}

/**
 * The profile menu of a user whose menu, as the server sends it, has a section naming no action list after the first
 * sections: the sections after it are stored and shown too (log out, in the last one). A class of its own: an app run.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuSectionWithoutActionsTest {
    @Test
    fun theSectionsAfterOneWithoutActionsAreShown() {
        AppRun.server.state().createUser("992900000043", 1).config["menuSectionWithoutActions"] = true
        val activity = AppRun.signedIn("992900000043", "Firuza")
        AppRun.tap("Firuza") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.waitFor("the log out row") { AppRun.clickable(activity.getString(R.string.reset_pin_exit)) != null }
    }
}
