package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import stub.server.HomeContentRoutes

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
