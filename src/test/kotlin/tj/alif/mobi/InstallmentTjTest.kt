package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
 * "INSTALLMENT_ONBOARDING" -> action_global_to_nasiyaFragment): the server's categories on the main screen, and a
 * category's shops, filtered by the server by the category's tag.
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
        AppRun.waitFor("the installment screen") { AppRun.destination(activity) == "nasiyaFragment" }
        return activity
    }

    private var down = true

    /**
     * Swipes the screen's list (down to its end, then back up) until a clickable showing [text] is in view, and taps it
     * then: the list grows above it as the limit and the credits come in.
     */
    private fun tapInList(text: String) {
        reveal("'$text' in view") { AppRun.clickable(text)?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } == true }
        AppRun.idle()
    }

    private fun reveal(what: String, done: () -> Boolean) = AppRun.waitFor(what, 30) {
        done() || false.also {
            val list = AppRun.windows().reversed().firstNotNullOfOrNull { w ->
                AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            } ?: return@also
            val range = list.config[SemanticsProperties.VerticalScrollAxisRange]
            if (range.value() >= range.maxValue()) down = false else if (range.value() <= 0f) down = true
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, if (down) 150f else -150f)
        }
    }

    @Test
    fun merchantsOfACategory() {
        val activity = open("992900001501", "IDENTIFIED")
        // the categories stand below the limit and the credits, out of a small screen's view at first
        tapInList("Phones")
        AppRun.waitFor("the shops of the category", 20) { "Phone Bazaar" in AppRun.texts(activity) }
        println("INSTALLMENT merchants: ${AppRun.texts(activity)}")
        assertTrue("Sofa House" !in AppRun.texts(activity))
    }
}
