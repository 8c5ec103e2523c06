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
 * A TJ user opens installment (the host call a mini app makes, HomeActivity.onNavigateToMobiScreen
 * "INSTALLMENT_ONBOARDING" -> action_global_to_nasiyaFragment): the server's categories on the main screen, and a
 * category's shops, filtered by the server by the category's tag.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentTjTest {

    @Test
    fun merchantsOfACategory() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001501", 1)
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 900_000)
        InstallmentRoutes.addMerchant(state, 41, "Phone Bazaar", 7, "Phones", listOf("dushanbe"), listOf(3, 6))
        InstallmentRoutes.addMerchant(state, 42, "Sofa House", 8, "Furniture", listOf("khujand"), listOf(6))
        InstallmentRoutes.addCredit(state, user, "Phone Bazaar", "Galaxy A15", 120_000, 3, LocalDate.now().minusDays(4), 1)
        val activity = InstallmentTj.open("992900001501")
        // the categories stand below the limit and the credits: both loaded first, so the list no longer grows above them
        InstallmentTj.waitFor(activity, "the limit (9 000.00 less the credit's 1 200.00) and the credits") {
            AppRun.texts(activity).any { it.filter(Char::isDigit) == "7800" } && AppRun.server.log().any { "proxy/credits" in it && it.endsWith("200") }
        }
        InstallmentTj.tapInList("Phones")
        AppRun.waitFor("the shops of the category", 30) { "Phone Bazaar" in AppRun.texts(activity) }
        println("INSTALLMENT merchants: ${AppRun.texts(activity)}")
        assertTrue("Sofa House" !in AppRun.texts(activity))
    }
}

/** The steps the TJ installment tests share. */
object InstallmentTj {
    /** Waits as AppRun.waitFor does; on a timeout prints what the screen shows and what the server answered. */
    fun waitFor(activity: HomeActivity, what: String, done: () -> Boolean) = try {
        AppRun.waitFor(what, 30, done)
    } catch (e: IllegalStateException) {
        println("INSTALLMENT stuck: ${AppRun.texts(activity)}\n${AppRun.server.log().joinToString("\n")}")
        throw e
    }

    /** Signs the user in and opens installment from home, once the server has answered the screen's first calls. */
    fun open(phone: String): HomeActivity {
        val activity = AppRun.signedIn(phone, "Firuz") as HomeActivity
        activity.onNavigateToMobiScreen("INSTALLMENT_ONBOARDING", null)
        AppRun.waitFor("the installment screen") { AppRun.destination(activity) == "nasiyaFragment" }
        AppRun.waitFor("the categories from the server", 30) { AppRun.server.log().any { "merchants/tags" in it && it.endsWith("200") } }
        return activity
    }

    /**
     * Brings the item showing [text] into the screen's list and taps it (unless not [tap]): the list is moved item by
     * item with its own scroll-to-item (its ScrollToIndex action, LazyListState.scrollToItem), each step laid out before
     * looking.
     */
    fun tapInList(text: String, tap: Boolean = true) {
        var index = 0
        AppRun.waitFor("'$text' in the list", 40) {
            val shown = if (tap) AppRun.clickable(text) != null else text in AppRun.windows().flatMap { w -> AppRun.nodes(w).flatMap(AppRun::texts) }
            shown || false.also {
                val list = AppRun.windows().reversed().firstNotNullOfOrNull { w ->
                    AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                } ?: return@also
                // past the last item the list refuses the index: start again from the top
                index = if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.isSuccess) index + 1 else 0
            }
        }
        if (tap) AppRun.clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }
}
