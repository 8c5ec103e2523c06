package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.ProfileRoutesLimitsDocs

/** The profile menu's limits screen shows the user's limits from the server. */
// a phone's height: the list holds the monthly, cash-out and balance limits, and a lazy list composes only what shows
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner::class)
class ProfileLimitsTest {

    @Test
    fun limitsShowWhatTheUserSpentThisMonth() {
        val activity = AppRun.signedIn("992900000541", "Karim")
        val state = AppRun.server.state()
        val user = state.user("992900000541")
        state.setWalletBalance(user, "1000")
        state.addTransaction(user, state.wallet(user)["id"].toString(), "-250", "Electricity")
        AppRun.tap("Karim") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.menu_limits))
        AppRun.waitFor("the limits") { ProfileRoutesLimitsDocs.MONTHLY_TITLE in AppRun.texts(activity) }
        val texts = AppRun.texts(activity)
        println("LIMITS: screen=${AppRun.destination(activity)} texts=$texts")

        assertEquals("limitsFragment", AppRun.destination(activity))
        assertTrue(texts.toString(), ProfileRoutesLimitsDocs.BALANCE_TITLE in texts)
        val amounts = texts.map { it.filter(Char::isDigit) }
        assertTrue(texts.toString(), "250" in amounts && "2750" in amounts) // spent this month, left of 3 000
    }
}
