package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.SalomRoutes

/**
 * Issue 13, job 3: the Salom tab shows the user's credit line; a credit's repayment schedule shows the server's figures.
 * Issue 13, job 2 / issue 11, job 3: the credit's pay button opens CreditsPayContainer, a tranche paid from the wallet.
 */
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

    /** From home, the Salom tab's credit of [partner] opened and its pay button tapped. */
    private fun openPayment(activity: androidx.fragment.app.FragmentActivity, partner: String) {
        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.waitFor("the Salom credit line", 20) { partner in AppRun.texts(activity) }
        AppRun.tap(partner)
        AppRun.waitFor("the credit's schedule", 20) { AppRun.texts(activity).any { activity.getString(R.string.credits_payments_schedule) in it } }
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the credit payment") { AppRun.destination(activity) == "creditsPayContainerFragment" }
    }

    @Test
    fun aTranchePaidFromTheWalletLowersTheCreditsBalance() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001302", 1)
        SalomRoutes.openSalom(state, user, "SL-1302", "5000")
        val credit = SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        state.setWalletBalance(user, "1000")
        val activity = AppRun.signedIn("992900001302", "Malika")
        openPayment(activity, "Phone Shop")
        val next = activity.getString(R.string.next)
        AppRun.waitFor("the tranche and a method chosen") { println("CP: " + AppRun.texts(activity)); PayScreen.enabled(next) }
        AppRun.tap(next)
        println("CP2: " + AppRun.texts(activity))
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }

        assertEquals(0, java.math.BigDecimal("800").compareTo(SalomRoutes.balance(credit)))
        assertEquals("600.00", state.wallet(user)["balance"])
    }

    @Test
    fun moreThanTheCreditsBalanceIsRefused() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001303", 1)
        SalomRoutes.openSalom(state, user, "SL-1303", "5000")
        val credit = SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        state.setWalletBalance(user, "5000")
        val activity = AppRun.signedIn("992900001303", "Malika")
        openPayment(activity, "Phone Shop")
        val next = activity.getString(R.string.next)
        AppRun.waitFor("the tranche and a method chosen") { PayScreen.enabled(next) }
        val amount = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1]
        amount.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1500"))
        AppRun.waitFor("the credit's balance named") { AppRun.texts(activity).any { activity.getString(R.string.payment_max_limit) in it } }

        assertFalse(PayScreen.enabled(next))
        assertEquals(0, java.math.BigDecimal("1200").compareTo(SalomRoutes.balance(credit)))
    }
}
