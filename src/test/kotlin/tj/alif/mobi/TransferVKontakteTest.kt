/*
 * Walks the VKontakte transfer from the hub through its receiver, amount and confirmation steps.
 * It uses next() to press continue and waits on each destination name. On the amount step it
 * checks only that the embedded payment-method fragment is present, and it checks no server
 * balance.
 */
package tj.alif.mobi

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.transfer.TransferPaymentMethod

/** The transfer to a VKontakte wallet (vKontakte/), from the hub's category through its three steps. */
@RunWith(RobolectricTestRunner::class)
class TransferVKontakteTest {
    private val state = AppRun.server.state()

    /**
     * Waits until some continue button exists, clicks the last match when several are found, then
     * idles so that navigation settles.
     */
    private fun next() {
        AppRun.waitFor("the continue button") { Transfer.views().any { it.id == R.id.continueBtn } }
        Transfer.views().last { it.id == R.id.continueBtn }.performClick()
        AppRun.idle()
    }

    @Test
    fun theHubsVKontakteCategoryLeadsThroughItsSteps() {
        state.setWalletBalance(state.createUser("992900001901", 1), "500")
        val activity = AppRun.signedIn("992900001901", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        Transfer.tapView("VKontakte")
        AppRun.waitFor("the receiver step") { AppRun.destination(activity) == "vKontakteInitial" }
        next()
        AppRun.waitFor("the amount step") { AppRun.destination(activity) == "vKontaktePayment" }
        // The NavHost's primaryNavigationFragment is the fragment of the current destination,
        // vKontaktePayment here, and its own child manager holds the embedded payment-method
        // fragment.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!
        assertTrue(host.childFragmentManager.findFragmentById(R.id.transferPaymentMethodFragment) is TransferPaymentMethod)
        next()
        AppRun.waitFor("the confirmation step") { AppRun.destination(activity) == "vKontakteConfirm" }
    }
}
