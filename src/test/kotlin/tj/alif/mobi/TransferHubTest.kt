package tj.alif.mobi

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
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

/**
 * The hub's transfer from Russia to Uzbekistan for a user without a Russian card opens TransferNoCardFragment, which
 * asks for the rouble's rate under its progress dialog; a rate the server refuses closes the dialog too.
 * A class of its own: a second app run in one JVM can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class TransferNoCardRateRefusedTest {
    private val state = AppRun.server.state()

    @Test
    fun aRefusedRateClosesTheProgressDialog() {
        val user = state.createUser("992900002101", 1)
        state.setWalletBalance(user, "500")
        user.config["noRateFrom"] = "RUB" // the server has no rouble rate for this user
        val activity = AppRun.signedIn("992900002101", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        Transfer.tapView("From Russia to Uzbekistan")
        AppRun.waitFor("the screen without a Russian card") { AppRun.destination(activity) == "transferNoCardFragment" }
        AppRun.waitFor("the rate refused") { AppRun.server.log().any { it.endsWith("/currencyRate -> 503") } }
        fun progress() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.findFragmentByTag("processDialog")
        AppRun.waitFor("the progress dialog closed", 20) { progress() == null }
    }
}
