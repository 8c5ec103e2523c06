package tj.alif.mobi

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transfer hub (TransferCategoryFragment) lists the UI config's categories; the navigator opens the one picked. */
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
}
