package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import stub.server.SalomRoutes

/**
 * The favourites graph (favorites/FavoritesFragment) opens its own routes: the Payment tab's
 * autopayments -> create -> the providers' categories (providers/..) -> "Account top-up" (provider 10) -> the deposit
 * status (alifservices DepositStatusScreen) with the user's accounts and the account's holder from the server -> the
 * schedule, which the server keeps as an autopayment to that account. The graph's credit status
 * (creditsStatusScreen, alifservices SalomStatusScreen) looks an account up with POST tranches and shows its credit line.
 */
@RunWith(RobolectricTestRunner::class)
class AutoPaymentDepositStatusTest {

    private fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }

    @Test
    fun aDepositTopUpScheduledFromTheDepositStatus() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001331", 1)
        val savings = DepositRoutes.addAccount(state, user, "saving_account", "Savings", "100", "TJS")
        val activity = AppRun.signedIn("992900001331", "Sitora")
        state.setWalletBalance(user, "1000")
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.tap(activity.getString(tj.alif.mobi.feature.tj.main.R.string.autopayments_title))
        AppRun.waitFor("the autopayments") { AppRun.destination(activity) == "favoriteFragment" }
        AppRun.tap(activity.getString(R.string.autopayments_create))
        AppRun.tap("Banks and loans")
        AppRun.tap("Account top-up")

        AppRun.tap("Savings") // the list of accounts opens by itself
        AppRun.waitFor("the account's holder") { "Sitora" in AppRun.texts(activity).joinToString() }
        AppRun.waitFor("the amount field") { fields().size >= 3 }
        fields().last().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("150"))
        AppRun.idle()
        val next = activity.getString(R.string.autopayments_choose_payment_time)
        AppRun.waitFor("the next button enabled") { AppRun.clickable(next)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(next)

        val create = activity.getString(R.string.autopayments_create)
        AppRun.waitFor("the schedule's create button") { AppRun.clickable(create)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(create)
        AppRun.waitFor("the autopayment kept") { state.autoPayments(user).size == 1 }
        val kept = state.autoPayments(user).single()
        @Suppress("UNCHECKED_CAST")
        val param = kept["transactionParam"] as Map<String, Any?>
        assertEquals(10, param["providerId"])
        assertEquals(savings["contract_number"], param["destAccount"])
        assertEquals(15000L, (kept["amount"] as Number).toLong())

        // The credit status, opened here at the graph's host by its route (provider 9 of the categories leads to it,
        // AutoPaymentCreditStatusTest). A typed account is looked up by POST tranches.
        val line = SalomRoutes.openSalom(state, user, "7001331", "5000")["number"].toString()
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
            .navigate(R.id.favoriteFragment, bundleOf("destination" to "creditsStatusScreen/false"))
        AppRun.waitFor("the credit status") { fields().size == 3 && "Account number" in AppRun.texts(activity) }
        fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(line))
        AppRun.idle()
        AppRun.waitFor("the status asked by POST") { AppRun.server.log().any { it.startsWith("POST ") && "/mobi/v1/tranches ->" in it } }
        AppRun.waitFor("the server's credit line shown") {
            AppRun.windows().flatMap { AppRun.nodes(it) }.any { n ->
                SemanticsProperties.EditableText !in n.config && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == line } == true
            }
        }
    }
}

/** The autopayments' "Loan repayment" (provider 9) opens the credit status, which looks the typed account up by POST tranches. */
@RunWith(RobolectricTestRunner::class)
class AutoPaymentCreditStatusTest {

    private fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }

    @Test
    fun theLoanRepaymentOpensTheCreditStatus() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001334", 1)
        val activity = AppRun.signedIn("992900001334", "Sitora")
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.tap(activity.getString(tj.alif.mobi.feature.tj.main.R.string.autopayments_title))
        AppRun.waitFor("the autopayments") { AppRun.destination(activity) == "favoriteFragment" }
        AppRun.tap(activity.getString(R.string.autopayments_create))
        AppRun.tap("Banks and loans")
        AppRun.tap("Loan repayment")

        val line = SalomRoutes.openSalom(state, user, "7001334", "5000")["number"].toString()
        AppRun.waitFor("the credit status") { fields().size == 3 && "Account number" in AppRun.texts(activity) }
        val asked = AppRun.server.log().size
        fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(line))
        AppRun.idle()
        AppRun.waitFor("the status asked by POST") { AppRun.server.log().drop(asked).any { it.startsWith("POST ") && "/mobi/v1/tranches ->" in it } }
    }
}
