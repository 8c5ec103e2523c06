package tj.alif.mobi

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.RequisiteRoutes

/** The UZ shell's History tab lists the server's operations, filters them by type, opens one and its receipt. */
@RunWith(RobolectricTestRunner::class)
class UzHistoryTest {
    @Test
    fun historyFilteredByTypeOpensAnOperationAndItsReceipt() {
        val phone = "+998901234572"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val card = state.addCard(user, "8600123412342222", "Salary", "Uzcard", "500")["id"].toString()
        state.addTransaction(user, card, "-120", "Electricity")
        state.addTransaction(user, card, "300", "Bonus")
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.history))
        AppRun.waitFor("the history", 40) { "Electricity" in AppRun.texts(activity) && "Bonus" in AppRun.texts(activity) }
        // the amounts as the server holds them (120.00 and 300.00), not in hundredths
        assertTrue(AppRun.texts(activity).toString(), listOf("-120 ", "+300 ").all { a -> AppRun.texts(activity).any { it.startsWith(a) } })
        // the expenses chip: the income goes, the payment stays
        AppRun.tap(activity.getString(R.string.history_expense))
        AppRun.waitFor("the expenses only") { "Bonus" !in AppRun.texts(activity) && "Electricity" in AppRun.texts(activity) }
        AppRun.tap("Electricity")
        AppRun.tap(activity.getString(R.string.history_receipt_title))
        // the receipt carries the bank's stamp from the server's receipt props
        AppRun.waitFor("the receipt") { stub.server.HistoryRoutes.STAMP[2] in AppRun.texts(activity) }
        val texts = AppRun.texts(activity)
        println("UZ HISTORY: texts=$texts unhandled=${AppRun.server.unhandled()}")
        assertTrue(texts.toString(), "Electricity" in texts)
        // the receipt's amount and total as the server holds them, not in hundredths
        val total = texts.indexOf(activity.getString(R.string.history_total))
        assertEquals(texts.toString(), "120 " + activity.getString(R.string.currency_uzs), texts[total + 1])
    }
}

/**
 * A payment by bank details of 30 000 000 sum (3 000 000 000 tiyin, beyond an Int) repeated from its details in the
 * History tab opens the account form. A class of its own: a second app run.
 */
@RunWith(RobolectricTestRunner::class)
class UzHistoryRepeatTest {
    @Test
    fun aLargePaymentByBankDetailsIsRepeated() {
        val phone = "+998901234594"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val card = state.addCard(user, "8600123412348888", "Salary", "Uzcard", "40000000")["id"].toString()
        RequisiteRoutes.record(state, user, card, BigDecimal("30000000"), "20208000900123456001", "Tashkent Water", "00014",
            "201234567", "Water for May", "Ali Valiev")
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.history))
        AppRun.tap("Tashkent Water")
        AppRun.tap(activity.getString(R.string.repeat))
        AppRun.waitFor("the account form, its first step") {
            activity.getString(R.string.nasia_step_from_to, 1, 2) in AppRun.texts(activity) &&
                activity.getString(R.string.requisites_payment_to_account) in AppRun.texts(activity)
        }
    }
}
