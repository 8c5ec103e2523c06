package tj.alif.mobi

import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import stub.server.HomeContentRoutes
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.CalendarFragment

/** An account renamed from its details (About, ChangeAccountNameScreen) is renamed on the server. */
@RunWith(RobolectricTestRunner::class)
class DepositsRenameTest {

    @Test
    fun anAccountRenamedFromItsDetails() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001315", 1)
        val savings = DepositRoutes.addAccount(state, user, "saving_account", "Savings", "1000", "TJS")
        HomeContentRoutes.addMiniApp(state, "Fly", "Home") // home's services row waits for a mini app
        val activity = AppRun.signedIn("992900001315", "Gulnora")
        try {
            AppRun.tap(activity.getString(R.string.deposits_home_screen_title))
            AppRun.tap("Savings")
            AppRun.tap(activity.getString(R.string.deposits_about_title))
            AppRun.tap(activity.getString(R.string.deposits_change_account_name))

            AlifServicesPayTest().typeInto(0, "Holiday")
            AppRun.tap(activity.getString(R.string.save))
            AppRun.waitFor("the new name on the server") { savings["display_name"] == "Holiday" }
            AppRun.waitFor("back on the details") { activity.getString(R.string.deposits_about_title) in AppRun.texts(activity) }
            assertEquals("Holiday", savings["display_name"])
        } catch (e: Throwable) {
            println("SCREEN: " + AppRun.texts(activity) + " LOG: " + AppRun.server.log().takeLast(8)); throw e
        }
    }
}

/** The details' history period sheet, open when a rotation makes the activity again, closes. A class of its own: as
 *  the second app run in one JVM, the rename's run at times never got home's deposits tile. */
@RunWith(RobolectricTestRunner::class)
class DepositsHistoryPeriodRotatedTest {

    @Test
    fun theHistorysPeriodSheetClosesWhenTheActivityIsMadeAgain() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001317", 1)
        DepositRoutes.addAccount(state, user, "saving_account", "Savings", "1000", "TJS")
        HomeContentRoutes.addMiniApp(state, "Fly", "Home") // home's services row waits for a mini app
        val activity = AppRun.signedIn("992900001317", "Gulnora")
        AppRun.tap(activity.getString(R.string.deposits_home_screen_title))
        AppRun.tap("Savings")
        AppRun.tap(activity.getString(R.string.home_history))
        AppRun.tap(activity.getString(R.string.history_period))
        AppRun.waitFor("the period sheet") { activity.supportFragmentManager.fragments.any { it is CalendarFragment } }
        val recreated = AppRun.recreate()
        AppRun.waitFor("the sheet to close") { recreated.supportFragmentManager.fragments.none { it is CalendarFragment } }
        assertEquals(Lifecycle.State.RESUMED, recreated.lifecycle.currentState)
    }
}
