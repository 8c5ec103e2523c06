package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 13, job 2 (the favourites graph's routes): a provider picked from the autopayments' categories opens its
 * check (providerChecker/..), where the server names the account's holder, and goes on to the schedule.
 */
@RunWith(RobolectricTestRunner::class)
class AutoPaymentProviderCheckerTest {

    private fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }

    private fun type(index: Int, text: String) {
        AppRun.waitFor("text field $index") { fields().size > index }
        fields()[index].config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke() // as a finger on the field does
        AppRun.idle()
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun aProviderCheckedAndItsAutopaymentScheduled() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001332", 1)
        state.providerAccounts["301:123458"] = "D. Rahimov"
        val activity = AppRun.signedIn("992900001332", "Dilshod")
        state.setWalletBalance(user, "1000")
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.tap(activity.getString(tj.alif.mobi.feature.tj.main.R.string.autopayments_title))
        AppRun.tap(activity.getString(R.string.autopayments_create))
        AppRun.tap("Utilities")
        AppRun.tap("Electricity")

        type(0, "123458")
        AppRun.waitFor("the account's holder") { "D. Rahimov" in AppRun.texts(activity).joinToString() }
        type(1, "80")
        val next = activity.getString(R.string.autopayments_choose_payment_time)
        AppRun.waitFor("the next button enabled") { AppRun.clickable(next)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(next)
        val create = activity.getString(R.string.autopayments_create)
        AppRun.waitFor("the schedule's create button") { AppRun.clickable(create)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(create)
        AppRun.waitFor("the autopayment kept") { state.autoPayments(user).size == 1 }
        @Suppress("UNCHECKED_CAST")
        val param = state.autoPayments(user).single()["transactionParam"] as Map<String, Any?>
        assertEquals(301, param["providerId"])
        assertEquals("123458", param["destAccount"])
        assertEquals(8000L, (state.autoPayments(user).single()["amount"] as Number).toLong())
    }
}
