package tj.alif.mobi

import android.content.Intent
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.AttoRoutes

/**
 * Issue 10, job 2: the hub's transit-card category (transferToAtto) opens "To a card", TransferToCardInitialPhase, for a
 * transit card: the card's number brings its balance from the server (balanceByPan) in place of a BIN check.
 */
@RunWith(RobolectricTestRunner::class)
class TransferTransitCardTest {
    private val state = AppRun.server.state()

    @Test
    fun aTransitCardsNumberShowsTheServersBalance() {
        state.setWalletBalance(state.createUser("992900001801", 1), "500")
        AttoRoutes.addTransitCard(state, "9860123412341234", 25000)
        val activity = AppRun.signedIn("992900001801", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        Transfer.tapView("To a transit card")
        AppRun.waitFor("To a card") { AppRun.destination(activity) == "transferToCardFragment" }

        Transfer.typeView(activity, R.id.cardNumber, "9860123412341234")
        AppRun.waitFor("the card's balance") { Transfer.views().any { it.id == R.id.info_txt && (it as TextView).text.filter { c -> c.isDigit() }.toString() == "25000" } }
        AppRun.waitFor("the continue button") { Transfer.views().last { it.id == R.id.continueBtn }.isEnabled }
    }
}
