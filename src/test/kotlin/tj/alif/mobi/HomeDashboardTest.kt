package tj.alif.mobi

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.HomeContentRoutes
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowWalletBalance

/** The TJ home's dashboard shows what the stand-in server holds for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    private fun clickables(): List<SemanticsNode> = AppRun.windows().flatMap { AppRun.nodes(it) }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun click(n: SemanticsNode) { n.config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle() }

    /** Whether a text starts with [prefix], spaces of any kind left out (amounts are grouped with non-breaking ones). */
    private fun shows(activity: FragmentActivity, prefix: String) =
        AppRun.texts(activity).any { it.filterNot(Char::isWhitespace).replace("\u00A0", "").startsWith(prefix) }

    @Test
    fun balancesShowAndHideAndTilesComeFromTheServer() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000701", 1)
        state.addCard(user, "4444555566667777", "Visa Gold", "Classic", "1234.50")
        state.addCard(user, "5555444433332222", "Master", "Classic", "88.10")
        state.setWalletBalance(user, "321.00")
        HomeContentRoutes.addMiniApp(state, "Tickets", "Home")
        HomeContentRoutes.addStory(state, "Spring", "First page")
        val activity = AppRun.signedIn("992900000701", "Dilnoza")
        AppRun.waitFor("the balances and tiles", 20) {
            shows(activity, "321") && shows(activity, "1234,50") && shows(activity, "88,10") && "Tickets" in AppRun.texts(activity)
        }

        // the eye beside the wallet's balance hides it (and keeps the choice), a second tap shows it again
        val eye = { clickables().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && AppRun.texts(it).isEmpty() } }
        click(eye())
        AppRun.waitFor("the hidden balance") { "****" in AppRun.texts(activity) && !shows(activity, "321") }
        assertTrue(prefs.isShowWalletBalance)
        click(eye())
        AppRun.waitFor("the balance again") { shows(activity, "321") }
        assertEquals(false, prefs.isShowWalletBalance)

        // a story tile (the first tile under the stories' header) opens the stories screen with its page
        val all = clickables()
        val header = all.indexOfFirst { activity.getString(R.string.stories_title) in AppRun.texts(it) }
        click(all[header + 1])
        AppRun.waitFor("the stories screen") { AppRun.destination(activity) == "storiesFragment" }
    }
}

/** A banner reaches its screen (a user with no cards gets the add-card banner, which opens its sheet). */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardBannerTest {
    @Test
    fun theAddCardBannerOfAUserWithoutCardsOpensTheAddCardSheet() {
        val activity = AppRun.signedIn("992900000702", "Rustam")
        AppRun.tap(activity.getString(R.string.home_auth_link_bank_banner_title))
        val root = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        AppRun.waitFor("the add-card sheet") { root.childFragmentManager.findFragmentByTag("AddCardBottomSheet") != null }
    }
}

/**
 * A user whose phone was confirmed over six months ago gets the phone-confirmed sheet on home; a rotation re-creates
 * it without home's view model, and it closes. A class of its own: a second app run in one JVM can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class HomePhoneConfirmedRotatedTest {
    @Test
    fun thePhoneConfirmedSheetClosesWhenARotationRecreatesIt() {
        AppRun.server.state().createUser("992900000703", 1).config["phoneConfirmationDate"] = "01.01.2020 10:00:00"
        val activity = AppRun.signedIn("992900000703", "Sitora")
        fun sheet(a: FragmentActivity) = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
            .childFragmentManager.findFragmentByTag("PhoneConfirmedBottomSheet")
        AppRun.waitFor("the phone-confirmed sheet", 20) { sheet(activity) != null }
        val rotated = AppRun.recreate()
        AppRun.waitFor("home without the sheet") { AppRun.destination(rotated) == "rootFragment" && sheet(rotated) == null }
    }
}
