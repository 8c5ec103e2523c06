/*
 * Seeds a savings account of 1000 and a credit of 1200, then pays 300 of a tranche from the
 * account's operations. Afterwards the server shows 700 on the account and 900 on the credit. Any
 * failure prints the screen and the server's recent log before it is rethrown.
 */
package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import stub.server.HomeContentRoutes
import stub.server.SalomRoutes
import java.math.BigDecimal

/** A credit's tranche paid from an account (the account's Operations, CreditsPayByAccount) lowers the credit's balance. */
@RunWith(RobolectricTestRunner::class)
class DepositsCreditPayTest {

    @Test
    fun aTranchePaidFromAnAccountLowersTheCreditsBalance() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001314", 1)
        val savings = DepositRoutes.addAccount(state, user, "saving_account", "Savings", "1000", "TJS")
        val credit = SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        // Adds a mini app on the server, which home's services row waits for.
        HomeContentRoutes.addMiniApp(state, "Fly", "Home") // home's services row waits for a mini app
        val activity = AppRun.signedIn("992900001314", "Farrukh")
        try {
            AppRun.tap(activity.getString(R.string.deposits_home_screen_title))
            AppRun.tap("Savings")
            AppRun.tap(activity.getString(R.string.deposits_operations_installment))
            AppRun.tap(activity.getString(R.string.tranche) + " " + credit["number"]) // the tranches' list opens by itself

            // Uses another test class's helper to put 300 in the screen's amount input.
            AlifServicesPayTest().typeInto(1, "300")
            val next = activity.getString(R.string.next)
            AppRun.waitFor("the tranche, the account and the amount") { PayScreen.enabled(next) }
            AppRun.tap(next)
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
            AppRun.waitFor("the server's balances") { DepositRoutes.balance(savings).compareTo(BigDecimal("700")) == 0 }
            // compareTo ignores scale, so 900 and 900.00 both pass.
            assertEquals(0, BigDecimal("900").compareTo(SalomRoutes.balance(credit)))
        } catch (e: Throwable) {
            // Catches Throwable so that assertion errors are reported as well, then rethrows.
            println("SCREEN: " + AppRun.texts(activity) + " LOG: " + AppRun.server.log().takeLast(8)); throw e
        }
    }
}
