package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.HistoryRoutes

/** Issue 17, job 1: the History tab lists the server's operations, filters them by type, and opens a receipt. */
@RunWith(RobolectricTestRunner::class)
class HistoryListTest {

    @Test
    fun historyListsPaymentsFiltersByTypeAndOpensTheReceipt() {
        val activity = AppRun.signedIn("992900000601", "Zarina")
        val state = AppRun.server.state()
        val user = state.user("992900000601")
        state.setWalletBalance(user, "1000")
        val wallet = state.wallet(user)["id"].toString()
        state.addTransaction(user, wallet, "-120.50", "Electricity")
        state.addTransaction(user, wallet, "-45", "Internet")
        state.addTransaction(user, wallet, "300", "Salary")

        AppRun.tap(activity.getString(R.string.history))
        AppRun.waitFor("the history") { "Internet" in AppRun.texts(activity) }
        val texts = AppRun.texts(activity)
        println("HISTORY: $texts")
        assertTrue(texts.toString(), "Electricity" in texts && "Salary" in texts)
        val amounts = texts.map { it.filter(Char::isDigit) }
        assertTrue(texts.toString(), amounts.any { it.startsWith("1205") } && amounts.any { it.startsWith("45") } && amounts.any { it.startsWith("300") })

        // the expense chip: only the two payments stay
        AppRun.tap(activity.getString(R.string.history_expense))
        AppRun.waitFor("the expenses only") { "Salary" !in AppRun.texts(activity) && "Internet" in AppRun.texts(activity) }
        assertTrue("Electricity" in AppRun.texts(activity))

        // a payment's details, then its receipt with the bank's stamp
        AppRun.tap("Electricity")
        AppRun.tap(activity.getString(R.string.history_receipt))
        AppRun.waitFor("the receipt") { HistoryRoutes.STAMP[1] in AppRun.texts(activity) }
        println("RECEIPT: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertEquals("composeReceiptFragment", AppRun.destination(activity))
        assertFalse("Internet" in AppRun.texts(activity))
    }
}
