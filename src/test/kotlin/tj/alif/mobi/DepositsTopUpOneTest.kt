/*
 * Runs a deposit top-up end to end against the in-process server. It seeds a user with a 100 TJS
 * savings account and a wallet of 1000, signs in, and goes from home to deposits, to the account,
 * to its top-up. There it types 150, moves on and confirms, then reads both balances back from the
 * server state. Any failure first prints the visible texts and the last eight server log lines,
 * then is rethrown.
 */
package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import stub.server.HomeContentRoutes
import java.math.BigDecimal

/** One account topped up from the wallet through its details' Operations (TopUpOneAccountScreen). */
@RunWith(RobolectricTestRunner::class)
class DepositsTopUpOneTest {

    @Test
    fun anAccountToppedUpFromItsDetails() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001316", 1)
        val savings = DepositRoutes.addAccount(state, user, "saving_account", "Savings", "100", "TJS")
        state.setWalletBalance(user, "1000")
        HomeContentRoutes.addMiniApp(state, "Fly", "Home") // home's services row waits for a mini app
        val activity = AppRun.signedIn("992900001316", "Jamshed")
        try {
            AppRun.tap(activity.getString(R.string.deposits_home_screen_title))
            AppRun.tap("Savings")
            AppRun.tap(activity.getString(R.string.deposits_operations_pop_up_account))

            AlifServicesPayTest().typeInto(0, "150")
            val forward = activity.getString(R.string.forward)
            // Forward only becomes enabled once the amount is typed and the wallet is loaded, so
            // tapping before this wait would do nothing.
            AppRun.waitFor("the amount and the wallet") { PayScreen.enabled(forward) }
            AppRun.tap(forward)
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
            // 100 + 150 = 250. compareTo is used because BigDecimal.equals also compares scale, so
            // 250.00 would not equal 250.
            AppRun.waitFor("the server's balances") { DepositRoutes.balance(savings).compareTo(BigDecimal("250")) == 0 }
            // The wallet keeps a two-decimal string: 1000 − 150 = 850.00.
            assertEquals("850.00", state.wallet(user)["balance"])
        } catch (e: Throwable) {
            println("SCREEN: " + AppRun.texts(activity) + " LOG: " + AppRun.server.log().takeLast(8)); throw e
        }
    }
}
