package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Steps on the transfer screens, as a finger and the keyboard do them. */
internal object Transfer {
    fun shown(text: String) = AppRun.windows().any { w -> AppRun.nodes(w).any { text in AppRun.texts(it) } }

    /** Every view of every window, in tree order. */
    fun views(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        AppRun.windows().forEach { walk(it) }
        return out
    }

    /** Taps the clickable view (or its clickable parent) that shows [text]. */
    fun tapView(text: String) {
        fun target(): View? = views().lastOrNull { it is TextView && it.text.toString() == text }?.let { v ->
            var p: View? = v
            while (p != null && !p.isClickable) p = p.parent as? View
            p
        }
        var view: View? = null // kept from the check itself: the list may lay out again between two looks
        AppRun.waitFor("'$text' on screen") { view = target(); view != null }
        view!!.performClick()
        AppRun.idle()
    }

    /** Types into the newest window's Compose text field. */
    fun type(text: String) {
        fun field() = AppRun.windows().reversed().firstNotNullOfOrNull { w -> AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        AppRun.waitFor("a text field") { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    /**
     * Whether the amount screen lists its payment methods. The first one is chosen only then; until it is, the
     * transfer and pay buttons may already be on but open no confirmation.
     */
    fun methodsListed() = views().any { (it.id == R.id.transferPaymentMethodRecycler || it.id == R.id.paymentMethodRecycler) && (it as RecyclerView).adapter != null }

    /** Types into the view with [id] once it is on screen. */
    fun typeView(activity: FragmentActivity, id: Int, text: String) {
        AppRun.waitFor("the field ${activity.resources.getResourceEntryName(id)}") { views().any { it.id == id && it is EditText } }
        (views().last { it.id == id && it is EditText } as EditText).setText(text)
        AppRun.idle()
    }
}

/** Card to card from home, to another user's card; the server moves the amount. */
@RunWith(RobolectricTestRunner::class)
class TransferCardToCardTest {
    private val state = AppRun.server.state()

    /** Signs in a user with 500 in the wallet, opens card to card from home and enters another user's card and [amount]. */
    private fun toCard(phone: String, receiverPhone: String, amount: String): FragmentActivity {
        val sender = state.createUser(phone, 1)
        state.setWalletBalance(sender, "500")
        val receiver = state.createUser(receiverPhone, 1).also { it.firstName = "Bahrom"; it.lastName = "Saidov" }
        state.addCard(receiver, "5555555555554444", "100")
        val activity = AppRun.signedIn(phone, "Ali")
        AppRun.tap("To a card") // the home's popular row: transfers first
        AppRun.waitFor("the card transfer") { AppRun.destination(activity) == "transferToCardContainer" }
        Transfer.type("5555555555554444")
        AppRun.waitFor("the receiver's name") { Transfer.shown("Bahrom Saidov") }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        Transfer.typeView(activity, R.id.amountPayment, amount)
        return activity
    }

    @Test
    fun cardToCardMovesTheAmount() {
        val activity = toCard("992900001001", "992900001002", "120")
        val button = activity.findViewById<View>(R.id.transfer)!!
        AppRun.waitFor("the transfer button") { button.isEnabled && Transfer.methodsListed() }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the confirmation") { Transfer.views().any { it.id == R.id.paymentButton } }
        Transfer.views().last { it.id == R.id.paymentButton }.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "transferMoneySuccessFragment" }

        val sender = state.user("992900001001")
        val receiver = state.user("992900001002")
        assertEquals("380.00", state.wallet(sender)["balance"])
        assertEquals("220.00", receiver.cards.last()["balance"])
        assertTrue(sender.transactions.last()["destAccountDisplayName"].toString().endsWith("4444"))
    }

    @Test
    fun aTransferAboveTheBalanceIsRefused() {
        val activity = toCard("992900001003", "992900001004", "600")
        AppRun.waitFor("the balance check") { Transfer.views().any { it is TextView && it.text == activity.getString(R.string.salom_has_no_limit) } }
        assertFalse(activity.findViewById<View>(R.id.transfer)!!.isEnabled)
        assertEquals("500.00", state.wallet(state.user("992900001003"))["balance"])
    }
}

/**
 * Card to card to a dollar card: the amount screen shows the rate of the method picked. After the wallet's rate came,
 * a rouble card whose rate the server refuses shows no rate, not the wallet's.
 * A class of its own: a second app run in one JVM can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class TransferCardRateRefusedTest {
    private val state = AppRun.server.state()

    @Test
    fun aRefusedRateShowsNoOtherMethodsRate() {
        val sender = state.createUser("992900002102", 1)
        state.setWalletBalance(sender, "500")
        state.addCard(sender, "4444333322221111", "Roubles", "Classic", "5000")["currency"] = "RUB"
        sender.config["noRateFrom"] = "RUB" // the server has no rouble rate for this user
        val receiver = state.createUser("992900002103", 1).also { it.firstName = "Bahrom"; it.lastName = "Saidov" }
        state.addCard(receiver, "5555555555554444", "100")["currency"] = "USD"
        val activity = AppRun.signedIn("992900002102", "Ali")
        AppRun.tap("To a card")
        AppRun.waitFor("the card transfer") { AppRun.destination(activity) == "transferToCardContainer" }
        Transfer.type("5555555555554444")
        AppRun.waitFor("the receiver's name") { Transfer.shown("Bahrom Saidov") }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        fun rate() = Transfer.views().filterIsInstance<TextView>().lastOrNull { it.id == R.id.currencyRate }?.text?.toString().orEmpty()
        AppRun.waitFor("the wallet's rate to dollars") { Transfer.methodsListed() && rate().isNotEmpty() }
        repeat(10) { AppRun.idle(); Thread.sleep(50) } // the wallet's rate, asked more than once, answered every time

        val methods = Transfer.views().filterIsInstance<RecyclerView>().first { it.id == R.id.transferPaymentMethodRecycler }
        methods.scrollToPosition(1) // the rouble card, after the wallet, as a swipe brings it
        AppRun.waitFor("the rouble card") { methods.findViewHolderForAdapterPosition(1) != null }
        methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); AppRun.idle()
        AppRun.waitFor("the rouble rate refused") { AppRun.server.log().any { it.endsWith("/currencyRate -> 503") } }
        AppRun.waitFor("no rate shown", 20) { rate().isEmpty() }
    }
}
