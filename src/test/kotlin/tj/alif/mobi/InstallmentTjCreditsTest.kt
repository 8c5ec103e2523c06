/*
 * Seeds the stub server with an identified profile, a merchant and one credit whose first
 * instalment is four days late, then opens installment and walks it step by step: the credit's
 * details, its penalties from the details menu, two Backs to the main screen, then the
 * applications from the main screen's menu. Each step waits on the server's log and the on-screen
 * texts, since both fill in asynchronously.
 */
package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.InstallmentRoutes

/**
 * A TJ user's credit from the installment screen: its details, its penalty days (the server counts the
 * days an instalment stays unpaid), then the user's applications; amounts in hundredths, as the server keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentTjCreditsTest {

    /** Taps the icon button (no text) nearest the top right of the newest window that has one. */
    private fun tapTopRightIcon() {
        // Windows are searched newest first, and windows with no text-less clickable node are
        // skipped. The key top*10 - right favours the highest node, but 100 px further right
        // outweighs 10 px lower: top 40, right 1000 gives -600 and beats top 20, right 100, which
        // gives 100.
        val node = AppRun.windows().reversed().firstNotNullOf { root ->
            AppRun.nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(it).isEmpty() }
                .minByOrNull { it.boundsInRoot.top * 10 - it.boundsInRoot.right }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    @Test
    fun creditPenaltiesAndApplications() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001502", 1)
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 900_000)
        InstallmentRoutes.addMerchant(state, 41, "Phone Bazaar", 7, "Phones", listOf("dushanbe"), listOf(3, 6))
        // 1 200.00 over 3 months, the first 400.00 due 4 days ago: 4 days overdue at 1 % a day, 4.00 a day
        val credit = InstallmentRoutes.addCredit(state, user, "Phone Bazaar", "Galaxy A15", 120_000, 3, LocalDate.now().minusDays(4), 1)
        val activity = InstallmentTj.open("992900001502")
        val item = "Galaxy A15"
        val purchases = activity.getString(R.string.nasia_my_purchases)
        InstallmentTj.waitFor(activity, "the credits from the server") { AppRun.server.log().any { "proxy/credits" in it && it.endsWith("200") } }
        InstallmentTj.tapInList(item)
        // The details count as open only once penalty-days has answered, the credit's number shows
        // and the purchases list has left the screen.
        AppRun.waitFor("the credit's details", 30) {
            AppRun.server.log().any { "penalty-days" in it && it.endsWith("200") } &&
                AppRun.texts(activity).any { "${credit["number"]}" in it } && purchases !in AppRun.texts(activity)
        }
        println("INSTALLMENT credit: ${AppRun.texts(activity)}")

        tapTopRightIcon()
        InstallmentTj.waitFor(activity, "the menu") { AppRun.clickable(activity.getString(R.string.penalties)) != null }
        AppRun.tap(activity.getString(R.string.penalties))
        AppRun.waitFor("the penalty days", 30) { AppRun.texts(activity).any { "1%" in it } }
        println("INSTALLMENT penalties: ${AppRun.texts(activity)}")
        // 16 after a colon fits four overdue days at the 4.00 a day set up above.
        assertTrue(AppRun.texts(activity).toString(), AppRun.texts(activity).any { ": 16 " in it })
        // The first Back leaves the penalties for the details, the second leaves the details for
        // the main screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        activity.onBackPressedDispatcher.onBackPressed()

        InstallmentTj.waitFor(activity, "the main screen again") { activity.getString(R.string.map_schedule) !in AppRun.texts(activity) }
        InstallmentTj.tapInList(activity.getString(R.string.alif_nasia), tap = false)
        // The main screen's menu is reached by the same icon search, so the details screen must be
        // gone first.
        tapTopRightIcon()
        InstallmentTj.waitFor(activity, "the main screen's menu") { AppRun.clickable(activity.getString(R.string.nasia_all_applies)) != null }
        AppRun.tap(activity.getString(R.string.nasia_all_applies))
        InstallmentTj.waitFor(activity, "the applications") { "Issued" in AppRun.texts(activity) }
        println("INSTALLMENT applications: ${AppRun.texts(activity)}")
        // Digits only, so spacing and currency fall away: 120 000 hundredths shown as "1 200"
        // filter to "1200".
        assertTrue(AppRun.texts(activity).toString(), AppRun.texts(activity).any { it.filter(Char::isDigit) == "1200" })
    }
}
