package tj.alif.mobi

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.SalomRoutes

/** The Salom tab shows the user's credit line; a credit's repayment schedule shows the server's figures. */
@RunWith(RobolectricTestRunner::class)
class SalomCreditsTest {

    @Test
    fun creditScheduleShowsTheServersInstalments() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001301", 1)
        SalomRoutes.openSalom(state, user, "SL-1301", "5000")
        val credit = SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        SalomRoutes.pay(credit, java.math.BigDecimal("150"), "wallet")
        val activity = AppRun.signedIn("992900001301", "Malika")

        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.waitFor("the Salom credit line", 20) { "Phone Shop" in AppRun.texts(activity) }
        AppRun.tap("Phone Shop")
        AppRun.waitFor("the credit's schedule", 20) { AppRun.texts(activity).any { activity.getString(R.string.credits_payments_schedule) in it } }
        val texts = AppRun.texts(activity)
        println("SALOM: texts=$texts unhandled=${AppRun.server.unhandled()}")

        val amounts = texts.map { it.filter(Char::isDigit) }
        // 1 200 in three instalments of 400; 150 paid into the first leaves 250 due next
        assertTrue(texts.toString(), amounts.count { it.startsWith("400") } >= 2)
        assertTrue(texts.toString(), amounts.any { it.startsWith("250") || it.startsWith("150") })
    }
}
