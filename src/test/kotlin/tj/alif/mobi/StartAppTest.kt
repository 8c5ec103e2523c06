/*
 * Three tests launch the app through AppRun with different preferences stored beforehand and check
 * the first screen it reaches. Each test seeds the server's state and the stored token, country
 * and PIN hash before AppRun.launch, because the welcome screen routes on what is stored at start.
 * With nothing stored the app stays on the welcome destination; with a TJ token and PIN the PIN
 * dialog opens. With a UZ token the test enters the PIN on the dialog's keypad and signals an
 * available network, then waits for the shell to show the server's card.
 */
package tj.alif.mobi

import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.home.HomeActivity

/** The start command: `mvn -B test -Dtest=StartAppTest` prints what the first screen shows (the welcome screen routes by token and country). */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun newUserStaysOnTheWelcomeScreen() {
        // Nothing is stored yet, so the launch has no token or country to route on.
        val activity = AppRun.launch()
        val texts = AppRun.texts(activity)
        println("START screen=${AppRun.destination(activity)} texts=$texts")
        assertTrue(activity is HomeActivity)
        assertEquals("composeWelcomeFragment", AppRun.destination(activity))
        // The destination alone does not show that anything was drawn, so a non-empty text list is
        // also required.
        assertTrue(texts.isNotEmpty())
    }

    @Test
    fun returningUserIsAskedForTheirPin() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000001", 1)
        // setPin fills user.pinHash, which is later stored as pinCode, so the app's stored hash
        // matches the server's.
        state.setPin(user, "2580")
        val prefs = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "TJ"
        prefs.pinCode = user.pinHash
        val activity = AppRun.launch()
        println("START screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertTrue(activity is HomeActivity)
        // Only the dialog's presence under its tag is checked; no PIN is entered in this test.
        assertNotNull((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("PinDialogFragment"))
    }

    /** A returning UZ user (stored token, country UZ, PIN) reaches the UZ shell past the PIN, with the server's cards. */
    @Test
    fun returningUzUserReachesTheUzShell() {
        val state = AppRun.server.state()
        val user = state.createUser("+998935550417", 2)
        state.setPin(user, "3691")
        state.addCard(user, "8600123412347777", "Travel", "Uzcard", "120")
        val prefs = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "UZ"
        prefs.pinCode = user.pinHash
        val activity = AppRun.launch() as FragmentActivity
        // The dialog can appear after launch returns, so it is awaited rather than looked up at
        // once.
        AppRun.waitFor("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") != null }
        val pin = activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment
        // The four wrappers spell the PIN set above, 3-6-9-1, one tap per digit; idling after each
        // tap lets the dialog take the key before the next one.
        for (key in intArrayOf(R.id.three_wrapper, R.id.six_wrapper, R.id.nine_wrapper, R.id.one_wrapper)) {
            pin.requireView().findViewById<View>(key)!!.performClick(); AppRun.idle()
        }
        // The dialog leaves the fragment manager only after the PIN is accepted, so its absence
        // marks the PIN as passed.
        AppRun.waitFor("the PIN dialog to close") { activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") == null }
        println("START screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertEquals("homeUzFragment", AppRun.destination(activity))
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        // The callback has to be registered before it can be fired, so the test waits for it.
        AppRun.waitFor("the shell's network callback") { shadowOf(cm).networkCallbacks.isNotEmpty() }
        // Every registered callback is told a network is available, using the active network or a
        // new shadow network when there is none; the card is awaited only after this signal.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        AppRun.waitFor("the server's card") { "Travel" in AppRun.texts(activity) }
    }
}
