package tj.alif.mobi

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 10, job 1: the transfer hub (TransferCategoryFragment) lists the UI config's categories and its favourites; the navigator opens the one picked. */
@RunWith(RobolectricTestRunner::class)
class TransferHubTest {
    private val state = AppRun.server.state()

    /** Signs in and opens the hub the way a push naming the transfer section does. */
    private fun toHub(phone: String): FragmentActivity {
        state.setWalletBalance(state.createUser(phone, 1), "500")
        val activity = AppRun.signedIn(phone, "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        // the push waits in the settings until home is ready for it (RootFragment)
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        return activity
    }

    @Test
    fun theHubListsTheCategoriesAndOpensThePickedOne() {
        val activity = toHub("992900001301")
        Transfer.tapView("By IBAN")
        AppRun.waitFor("the IBAN screen") { AppRun.destination(activity) == "transferToIbanFragment" }
    }

    @Test
    fun aFavouriteTransferInTheHubOpensTheWalletTransferToItsAccount() {
        state.createUser("992900001303", 1)
        val user = state.createUser("992900001302", 1)
        state.favorites(user) += mutableMapOf<String, Any>("id" to 1, "uuid" to "fav-1", "order" to 0, "categoryId" to 0, "type" to "",
            "title" to "Mother", "payeeAccount" to "992900001303", "operationType" to "transfer", "amount" to 5000, "serviceId" to 0)
        val activity = toHub("992900001302")
        AppRun.tap("Mother")
        AppRun.waitFor("the wallet transfer") { AppRun.destination(activity) == "topUpToAlifMobiSecondFragment" }
        val args = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.currentBackStackEntry?.arguments
        assertEquals("992900001303", args?.getString("account"))
        assertEquals("Mother", args?.getString("name"))
    }
}
