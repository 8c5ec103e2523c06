/*
 * A new user with 1000 in the wallet signs in and taps home's balance, which opens the top-up
 * ways. The test then picks cash desks and checks that every desk address in
 * PaymentRoutes.CASH_DESKS is shown.
 */
package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.PaymentRoutes

/** The wallet's top-up ways from home's balance, and the cash desks the server lists. */
@RunWith(RobolectricTestRunner::class)
class TopUpWalletTest {
    @Test
    fun topUpTheWalletAtACashDesk() {
        val state = AppRun.server.state()
        // The balance of 1000 lets balance() find the node by its digits: for example, a shown "1
        // 000.00" filters to "100000", which starts with "1000".
        state.setWalletBalance(state.createUser("992900001104", 1), "1000")
        val activity = AppRun.signedIn("992900001104", "Zarina")
        // Home's wallet balance (its digits read 1000...) opens the top-up ways
        fun balance() = AppRun.windows().flatMap { AppRun.nodes(it) }.lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(n).any { it.filter(Char::isDigit).startsWith("1000") }
        }
        AppRun.waitFor("the wallet balance") { balance() != null }
        // The node's OnClick semantics action is invoked directly rather than through a touch.
        balance()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.waitFor("the top-up ways") { AppRun.destination(activity) == "topUpCategoryFragment" }
        PayScreen.tap("Cash desks")
        AppRun.waitFor("the cash desks") { PayScreen.text("Top up the wallet with cash at a cash desk") != null }
        // The office list can appear after the header text, so it is awaited on its own.
        AppRun.waitFor("the offices") { PayScreen.text("Khujand") != null }
        val texts = AppRun.texts(activity)
        println("TOPUP: screen=${AppRun.destination(activity)} texts=$texts")

        assertEquals("topUpWithAlifCashierFragment", AppRun.destination(activity))
        // The message passes the whole text list, so a failure shows what the screen held.
        for (desk in PaymentRoutes.CASH_DESKS) assertTrue(texts.toString(), desk[2] in texts) // each desk's address
    }
}
