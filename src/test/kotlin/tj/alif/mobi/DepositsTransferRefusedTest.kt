/*
 * Reuses DepositsAccountsTest's steps to open a transfer and send 5000, more than the source
 * account holds. It then waits for the server to log a deposits/transfer call and for the amount
 * screen to go. Finally it checks that both accounts still hold 1000 and 200.
 */
package tj.alif.mobi

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import java.math.BigDecimal

/** A transfer of more than the account holds is refused by the server and moves nothing (its own process). */
@RunWith(RobolectricTestRunner::class)
class DepositsTransferRefusedTest {
    private val steps = DepositsAccountsTest()

    @Test
    fun transferAboveTheBalanceIsRefused() {
        val (savings, reserve) = steps.openTransfer("992900001312")
        steps.send("5000")
        // The server's refusal can come slowly, so this wait is given a longer limit of 20.
        steps.wait("the refusal", 20) { AppRun.server.log().any { it.contains("deposits/transfer") } }
        val forward = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.forward)
        // The result page counts as shown once the Forward label is no longer among the screen's
        // texts.
        steps.wait("the refusal's result page") { forward !in steps.screen() }
        println("REFUSED: " + steps.screen())
        // compareTo == 0 ignores BigDecimal scale, so 1000.00 still matches 1000.
        assertEquals(0, DepositRoutes.balance(savings).compareTo(BigDecimal("1000")))
        assertEquals(0, DepositRoutes.balance(reserve).compareTo(BigDecimal("200")))
    }
}
