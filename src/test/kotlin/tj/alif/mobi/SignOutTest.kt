package tj.alif.mobi

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
