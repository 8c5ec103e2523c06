package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.InstallmentRoutes
import tj.alif.mobi.home.HomeActivity

/**
 * Issue 15, job 2: a TJ user opens installment (the host call a mini app makes, HomeActivity.onNavigateToMobiScreen
 * "INSTALLMENT_ONBOARDING" -> action_global_to_nasiyaFragment): the shops of a category, a credit and its penalty
 * days, the applications, all computed by the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentTjTest {

    private fun open(phone: String, status: String): HomeActivity {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        InstallmentRoutes.openProfile(state, user, status, 9000)
        InstallmentRoutes.addMerchant(state, 41, "Phone Bazaar", 7, "Phones", listOf("dushanbe"), listOf(3, 6))
        InstallmentRoutes.addMerchant(state, 42, "Sofa House", 8, "Furniture", listOf("khujand"), listOf(6))
        // 1 200 over 3 months, the first 400 due 4 days ago: 4 days overdue at 1 % a day (4 a day)
        InstallmentRoutes.addCredit(state, user, "Phone Bazaar", "Galaxy A15", 1200, 3, LocalDate.now().minusDays(4), 1)
        val activity = AppRun.signedIn(phone, "Firuz") as HomeActivity
        activity.onNavigateToMobiScreen("INSTALLMENT_ONBOARDING", null)
        return activity
    }

    /** Taps the icon button (no text) nearest the top right of the newest window that has one. */
    private fun tapTopRightIcon() {
        val node = AppRun.windows().reversed().firstNotNullOf { root ->
            AppRun.nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(it).isEmpty() }
                .minByOrNull { it.boundsInRoot.top * 10 - it.boundsInRoot.right }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    @Test
    fun merchantsCreditPenaltiesAndApplications() {
        val activity = open("992900001501", "IDENTIFIED")
        AppRun.waitFor("the installment main screen", 30) { "Phones" in AppRun.texts(activity) }
        println("INSTALLMENT main: ${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")

        AppRun.tap("Phones")
        AppRun.waitFor("the shops of the category", 20) { "Phone Bazaar" in AppRun.texts(activity) }
        println("INSTALLMENT merchants: ${AppRun.texts(activity)}")
        assertTrue("Sofa House" !in AppRun.texts(activity))
        activity.onBackPressedDispatcher.onBackPressed()

        AppRun.tap("Galaxy A15")
        AppRun.waitFor("the credit's details", 20) { AppRun.texts(activity).any { "NS-" in it } }
        println("INSTALLMENT credit: ${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        tapTopRightIcon()
        AppRun.tap(activity.getString(R.string.penalties))
        AppRun.waitFor("the penalty days", 20) { AppRun.texts(activity).any { "1%" in it } }
        println("INSTALLMENT penalties: ${AppRun.texts(activity)}")
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()

        AppRun.waitFor("the main screen again", 20) { activity.getString(R.string.nasia_my_purchases) in AppRun.texts(activity) }
        tapTopRightIcon()
        AppRun.tap(activity.getString(R.string.nasia_all_applies))
        AppRun.waitFor("the applications", 20) { "Issued" in AppRun.texts(activity) }
        println("INSTALLMENT applications: ${AppRun.texts(activity)}")
        assertTrue(AppRun.texts(activity).toString(), "Galaxy A15" in AppRun.texts(activity))
    }
}
