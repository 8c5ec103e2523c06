/*
 * Opens a Salom line whose credit the server shows repaid twice, 150 from the wallet and 275 by
 * card. It then checks that the Salom tab's payment history lists both amounts.
 */
package tj.alif.mobi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.SalomRoutes
import java.math.BigDecimal

/** The Salom tab's payment history lists the repayments the server holds. */
@RunWith(RobolectricTestRunner::class)
class SalomPaymentsHistoryTest {

    @Test
    fun theHistoryListsTheServersRepayments() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001303", 1)
        SalomRoutes.openSalom(state, user, "SL-1303", "5000")
        val credit = SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        SalomRoutes.pay(credit, BigDecimal("150"), "wallet")
        SalomRoutes.pay(credit, BigDecimal("275"), "card")
        val activity = AppRun.signedIn("992900001303", "Malika")
        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.tap(activity.getString(R.string.credits_payment_history))
        try {
            AppRun.waitFor("both repayments") {
                // Digits only, so separators and a decimal part don't matter: 150.00 becomes
                // 15000, which still starts with 150.
                val amounts = AppRun.texts(activity).map { it.filter(Char::isDigit) }
                amounts.any { it.startsWith("150") } && amounts.any { it.startsWith("275") }
            }
        } catch (e: IllegalStateException) {
            // Prints the screen and the last eight server log entries, then rethrows so the test
            // still fails.
            println("SCREEN: " + AppRun.texts(activity) + " LOG: " + AppRun.server.log().takeLast(8)); throw e
        }
    }
}
