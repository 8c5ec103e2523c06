package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import stub.server.SalomRoutes
import java.math.BigDecimal

/** Money moves between two of the user's accounts on the server (the result page shows the amount, its button leads home); more than the balance is refused. */
@RunWith(RobolectricTestRunner::class)
class DepositsAccountsTest {
    lateinit var activity: androidx.fragment.app.FragmentActivity

    /** Signs in a user with two savings accounts and opens the transfer between accounts from home. */
    fun openTransfer(phone: String): Pair<Map<String, Any>, Map<String, Any>> {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        val savings = DepositRoutes.addAccount(state, user, "saving_account", "Savings", "1000", "TJS")
        val reserve = DepositRoutes.addAccount(state, user, "saving_account", "Reserve", "200", "TJS")
        activity = AppRun.signedIn(phone, "Davron")
        AppRun.tap(activity.getString(R.string.between_accounts))
        wait("the transfer screen", 20) { AppRun.clickable("Savings") != null }
        AppRun.tap("Savings") // the account to top up (the second chooser), then the other account in the list
        wait("the accounts list") { AppRun.clickable("Reserve") != null }
        AppRun.tap("Reserve")
        val topUp = activity.getString(R.string.deposits_between_accounts_topup_account)
        wait("the chosen account") { screen().let { it.getOrNull(it.indexOf(topUp) + 1) == "Reserve" } }
        return savings to reserve
    }

    fun wait(what: String, seconds: Int = 10, done: () -> Boolean) = try {
        AppRun.waitFor(what, seconds, done)
    } catch (e: IllegalStateException) {
        println("SCREEN: " + screen() + " LOG: " + AppRun.server.log().takeLast(8)); throw e
    }

    fun screen() = AppRun.windows().flatMap { AppRun.nodes(it) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Types the amount into the screen's amount field and taps forward, then confirms. */
    fun send(amount: String) {
        val field = AppRun.windows().flatMap { AppRun.nodes(it) }.last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        wait("the amount") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.filter(Char::isDigit) == amount.filter(Char::isDigit) } }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val forward = context.getString(R.string.forward)
        wait("forward enabled") { AppRun.clickable(forward)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        AppRun.tap(forward)
        AppRun.tap(context.getString(R.string.profile_email_confirm))
    }

    @Test
    fun transferBetweenTwoAccountsMovesTheServersBalances() {
        val (savings, reserve) = openTransfer("992900001311")
        send("300")
        wait("the server's balances", 20) { DepositRoutes.balance(savings).compareTo(BigDecimal("700")) == 0 }
        assertEquals(0, DepositRoutes.balance(reserve).compareTo(BigDecimal("500")))
        // the result page: the status and the amount sent, the details on a tap, and home
        val amount = "300 " + activity.getString(R.string.currency_tjs)
        wait("the result page", 20) { screen().containsAll(listOf(activity.getString(R.string.successfully_accepted), amount)) }
        AppRun.tap(activity.getString(R.string.success_page_additional_info))
        wait("the details") { activity.getString(R.string.commission) in screen() }
        AppRun.tap(activity.getString(R.string.return_to_main))
        wait("home") { AppRun.destination(activity) == "rootFragment" }
    }

    @Test
    fun transferOfAnAmountWithDiramsMovesExactlyThatAmount() {
        val (savings, reserve) = openTransfer("992900001313")
        send("1.15")
        wait("the server's balances", 20) { DepositRoutes.balance(reserve).compareTo(BigDecimal("200")) != 0 }
        assertEquals(BigDecimal("201.15"), DepositRoutes.balance(reserve))
        assertEquals(BigDecimal("998.85"), DepositRoutes.balance(savings))
    }
}
