/*
 * The test stores a legacy token (short, with no tj or uz prefix) and launches the launcher
 * activity, the splash. It then polls until the splash starts another activity. The test checks
 * that home was opened and the stored token was replaced by a TJ token the server maps to the same
 * user. It also checks that the legacy token is no longer known and that the country became TJ.
 * waitForStart drives the main looper by hand because the network reply arrives on another thread.
 */
package tj.alif.mobi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.splash.SplashActivity

/** The splash screen swaps an old short token for the server's new one. */
@RunWith(RobolectricTestRunner::class)
class TokenMigrationTest {
    /**
     * A getter, so each read returns the preferences as they are at that point, including what the
     * splash wrote.
     */
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    @Test
    fun oldShortTokenIsSwappedForTheServersNewOne() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000013", 1)
        state.setPin(user, "2580")
        val legacy = state.issueLegacyToken(user)
        // Precondition: the legacy token has the opposite shape of the new one checked below, so a
        // passing swap cannot be the old token left in place.
        assertTrue(legacy.length < 66 && !legacy.startsWith("tj") && !legacy.startsWith("uz"))
        prefs.authToken = legacy
        // No country code is stored here; the assertions at the end expect the migration to store
        // TJ.
        prefs.walletNumber = "+992900000013"
        prefs.pinCode = user.pinHash

        // The launcher activity (the splash) waits for auth/migration before it opens home.
        AppRun.server
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // This confirms the launch intent targets the splash, so the test starts the app as the
        // launcher would.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Null means nothing was started within the 20 seconds, which fails the next assertion.
        val next = waitForStart(splash)
        println("SIGNIN migration: stored=${prefs.authToken} next=${next?.component?.className}")

        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val token = prefs.authToken!!
        assertNotEquals(legacy, token)
        assertTrue(token.startsWith("tj") && token.length >= 66)
        assertEquals(user, state.byToken(token))
        // The server no longer maps the legacy token to any user once it has been swapped.
        assertNull(state.byToken(legacy))
        assertEquals("TJ", prefs.countryCode)
    }

    /** Idles the main looper until the activity starts another one (the network reply comes on another thread). */
    private fun waitForStart(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Idling runs the work posted to the main thread, including the splash's handling of
            // the reply once it has arrived.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            // The pause gives the network thread time between idles instead of spinning.
            Thread.sleep(50)
        }
        return null
    }
}
