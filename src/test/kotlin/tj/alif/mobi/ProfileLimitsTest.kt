package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ProfileRoutesLimitsDocs

/** Issue 3, profile menu: the limits screen shows the user's limits from the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileLimitsTest {

    @Test
    fun limitsShowWhatTheUserSpentThisMonth() {
        val activity = AppRun.signedIn("992900000541", "Karim")
        val state = AppRun.server.state()
        val user = state.user("992900000541")
        state.setWalletBalance(user, "1000")
        state.addTransaction(user, state.wallet(user)["id"].toString(), "-250", "Electricity")
        tapLaidOut("Karim") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        tapLaidOut(activity.getString(R.string.menu_limits))
        AppRun.waitFor("the limits") { laidOut() && ProfileRoutesLimitsDocs.MONTHLY_TITLE in AppRun.texts(activity) }
        val texts = AppRun.texts(activity)
        println("LIMITS: screen=${AppRun.destination(activity)} texts=$texts")

        assertEquals("limitsFragment", AppRun.destination(activity))
        assertTrue(texts.toString(), ProfileRoutesLimitsDocs.BALANCE_TITLE in texts)
        val amounts = texts.map { it.filter(Char::isDigit) }
        assertTrue(texts.toString(), "250" in amounts && "2750" in amounts) // spent this month, left of 3 000
    }
}

/** AppRun.tap once the text is on a laid-out screen. */
internal fun tapLaidOut(text: String) {
    AppRun.waitFor("'$text' on screen") { laidOut() && AppRun.clickable(text) != null }
    AppRun.tap(text)
}

/**
 * Robolectric's windows are not app-visible, so they are never drawn, and Compose lays out a change that keeps
 * the root's size only when it draws: lays out every Compose root as a drawn frame would.
 */
internal fun laidOut(): Boolean {
    fun layout(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }
    AppRun.windows().forEach { layout(it) }
    return true
}
