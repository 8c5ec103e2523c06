package tj.alif.mobi

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.home.HomeActivity

/** The start command: `mvn -B test -Dtest=StartAppTest` prints what the first screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun newUserReachesTheFirstScreenRootFragmentPicks() {
        val activity = AppRun.launch()
        val texts = AppRun.texts(activity)
        println("START screen=${AppRun.destination(activity)} texts=$texts")
        assertTrue(activity is HomeActivity)
        assertEquals("composeWelcomeFragment", AppRun.destination(activity))
        assertTrue(texts.isNotEmpty())
    }

    @Test
    fun returningUserIsAskedForTheirPin() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000001", 1)
        state.setPin(user, "2580")
        val prefs = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "TJ"
        prefs.pinCode = user.pinHash
        val activity = AppRun.launch()
        println("START screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertTrue(activity is HomeActivity)
        assertNotNull((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("PinDialogFragment"))
    }
}
