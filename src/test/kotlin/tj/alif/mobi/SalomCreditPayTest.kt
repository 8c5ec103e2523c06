package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.SalomRoutes
import java.math.BigDecimal

/**
 * A Salom credit's pay button opens CreditsPayContainer with the next instalment;
 * another amount typed and paid from the wallet lowers the credit's balance on the server. One test a class
 * (see TopUpAccountsTest).
 */
@RunWith(RobolectricTestRunner::class)
class SalomCreditPayTest {

    @Test
    fun aTranchePaidFromTheWalletLowersTheCreditsBalance() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001302", 1)
        SalomRoutes.openSalom(state, user, "SL-1302", "5000")
        val credit = SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        state.setWalletBalance(user, "1000")
        val activity = AppRun.signedIn("992900001302", "Malika")
        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.waitFor("the Salom credit line", 20) { "Phone Shop" in AppRun.texts(activity) }
        AppRun.tap("Phone Shop")
        AppRun.waitFor("the credit's schedule", 20) { AppRun.texts(activity).any { activity.getString(R.string.credits_payments_schedule) in it } }
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the credit payment") { AppRun.destination(activity) == "creditsPayContainerFragment" }
        val next = activity.getString(R.string.next)
        AppRun.waitFor("the tranche and a method chosen") { PayScreen.enabled(next) }

        AlifServicesPayTest().typeInto(1, "300") // in place of the next instalment's 400
        AppRun.waitFor("the amount taken") { amountTyped() == "300" && PayScreen.enabled(next) }
        // the payment block computes the total as it is drawn; the screen reads it a frame later, as a finger would
        AppRun.waitFor("the total computed") { AppRun.texts(activity).any { it.startsWith("300 ") } }
        AppRun.tap(next)
        val confirm = activity.getString(R.string.profile_email_confirm)
        AppRun.waitFor("the confirmation") { confirm in AppRun.texts(activity) }
        assertFalse(AppRun.texts(activity).toString(), AppRun.texts(activity).any { "null" in it })
        AppRun.tap(confirm)
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
        assertEquals(0, BigDecimal("900").compareTo(SalomRoutes.balance(credit)))
        assertEquals("700.00", state.wallet(user)["balance"])
    }

    private fun amountTyped() = AppRun.windows().flatMap { AppRun.nodes(it) }
        .filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(1)?.config?.getOrNull(SemanticsProperties.EditableText)?.text
}
