package tj.alif.mobi

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.AttoRoutes

/**
 * The hub's transit-card category (transferToAtto) opens "To a card", TransferToCardInitialPhase, for a
 * transit card: the frequent transit cards are listed, the card's number brings its balance from the server
 * (balanceByPan) in place of a BIN check, and continue opens the amount screen, whose transfer (gate atto) tops the
 * card up on the server.
 */
@RunWith(RobolectricTestRunner::class)
class TransferTransitCardTest {
    private val state = AppRun.server.state()

    /** Signs in a user with 500 in the wallet and opens the hub's transit-card category. */
    private fun toTransitCard(phone: String): FragmentActivity {
        state.setWalletBalance(state.createUser(phone, 1), "500")
        AttoRoutes.addTransitCard(state, "9860123412341234", 25000)
        val activity = AppRun.signedIn(phone, "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        Transfer.tapView("To a transit card")
        AppRun.waitFor("To a card") { AppRun.destination(activity) == "transferToCardFragment" }
        return activity
    }

    @Test
    fun aFrequentTransitCardIsToppedUp() {
        val sender = state.createUser("992900001801", 1)
        // an earlier top-up of the card, which the server lists among the user's frequent transit cards
        state.addTransaction(sender, state.wallet(sender)["id"].toString(), "-10", "Transfer to 1234").apply {
            put("operationType", "transfer"); put("destAccount", "9860123412341234"); put("destAccountType", "card"); put("destAccountGate", "atto")
        }
        val activity = toTransitCard("992900001801")
        fun frequent() = Transfer.views().filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.frequentsAccount && it.childCount > 0 }
        AppRun.waitFor("the frequent transit cards") { frequent() != null }
        frequent()!!.getChildAt(0).performClick(); AppRun.idle()
        AppRun.waitFor("the card's balance") { Transfer.views().any { it.id == R.id.info_txt && (it as TextView).text.filter { c -> c.isDigit() }.toString() == "25000" } }
        AppRun.waitFor("the continue button") { Transfer.views().last { it.id == R.id.continueBtn }.isEnabled }
        Transfer.views().last { it.id == R.id.continueBtn }.performClick(); AppRun.idle()

        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        Transfer.typeView(activity, R.id.amountPayment, "120")
        val button = activity.findViewById<View>(R.id.transfer)!!
        AppRun.waitFor("the transfer button") { button.isEnabled && Transfer.methodsListed() }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the confirmation") { Transfer.views().any { it.id == R.id.paymentButton } }
        Transfer.views().last { it.id == R.id.paymentButton }.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "transferMoneySuccessFragment" }
        assertEquals(25120L, (state.transitCards["9860123412341234"]!!["balance"] as Number).toLong())
        assertEquals("380.00", state.wallet(sender)["balance"])
    }

    @Test
    fun anUnknownTransitCardIsRefused() {
        val activity = toTransitCard("992900001802")
        Transfer.typeView(activity, R.id.cardNumber, "9860000000000000")
        AppRun.waitFor("the server's answer") { AppRun.server.log().any { "balanceByPan/9860000000000000" in it } }
        val answered = System.currentTimeMillis()
        AppRun.waitFor("the answer handled") { System.currentTimeMillis() - answered > 2000 }
        assertFalse(Transfer.views().last { it.id == R.id.continueBtn }.isEnabled)
        assertFalse(Transfer.views().any { it.id == R.id.info_txt })
    }
}
