package tj.alif.mobi

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.transfer.transferFromRuToTj.TransferSelectCurrencyBottomSheet

/**
 * A transfer to a wallet in another currency (TransferInternationalCardFragment -> TransferInternationalCardPayment):
 * the amount is given in roubles, the server converts it at its rates for both wallets.
 */
@RunWith(RobolectricTestRunner::class)
class TransferInternationalTest {
    private val state = AppRun.server.state()

    /** Signs in a user with 500 in the wallet (and the cards a test gave them), opens the transfer abroad to a wallet from the Payment tab and types [number]. */
    private fun abroad(phone: String, number: String): FragmentActivity {
        state.setWalletBalance(state.createUser(phone, 1), "500")
        val activity = AppRun.signedIn(phone, "Ali")
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.waitFor("the category") { AppRun.clickable("Abroad to a wallet") != null }
        AppRun.tap("Abroad to a wallet")
        AppRun.waitFor("the receiver screen") { AppRun.destination(activity) == "transferInternationalCardFragment" }
        // the countries' answer seeds the dial code and sets the field's mask, which puts +992 before the number;
        // typed before it came, the number stayed without it and was never looked up
        AppRun.waitFor("the dial code") { Transfer.views().any { it.id == R.id.walletNumber && (it as EditText).text.startsWith("+992") } }
        Transfer.typeView(activity, R.id.walletNumber, number)
        return activity
    }

    @Test
    fun aTransferAbroadToAWalletMovesTheConvertedAmount() {
        val receiver = state.createUser("992900001032", 1)
        state.addCard(state.createUser("992900001031", 1), "4444333322221111", "500")
        val activity = abroad("992900001031", "900001032")
        val next = activity.findViewById<View>(R.id.continueBtn)!!
        AppRun.waitFor("the wallet found") { next.isEnabled }
        next.performClick(); AppRun.idle()
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferInternationalCardPaymentFragment" }
        val sources = Transfer.views().filterIsInstance<Spinner>().first { it.id == R.id.paymentMethodSpinner }
        AppRun.waitFor("the sender's card") { (sources.adapter?.count ?: 0) > 1 }
        sources.setSelection(0); AppRun.idle() // the sender's card
        Transfer.typeView(activity, R.id.amountPayment, "1000") // roubles
        val pay = Transfer.views().first { it.id == R.id.transferPayment }
        AppRun.waitFor("the transfer button") { pay.isEnabled }
        pay.performClick(); AppRun.idle()
        // 1000 RUB at the server's 0.1215 TJS a rouble
        AppRun.waitFor("the transfer") { state.wallet(receiver)["balance"] == "121.50" }
        assertEquals("378.50", state.user("992900001031").cards.last()["balance"])
    }
}

/**
 * Abroad to a card that takes several currencies: a rotation while the receiving currency's sheet is open re-creates
 * it without the amount screen's callback, so it closes, and the amount screen goes on. A class of its own.
 */
@RunWith(RobolectricTestRunner::class)
class TransferInternationalCurrencyRotatedTest {
    private val state = AppRun.server.state()

    @Test
    fun theCurrencySheetClosesWhenARotationRecreatesIt() {
        state.addCard(state.createUser("992900001034", 1), "5555555555554444", "100")["multiCurrency"] = listOf("TJS", "USD")
        state.addCard(state.createUser("992900001033", 1), "4444333322221111", "500")
        val activity = AppRun.signedIn("992900001033", "Ali")
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.tap("Abroad to a wallet")
        AppRun.waitFor("the receiver screen") { AppRun.destination(activity) == "transferInternationalCardFragment" }
        AppRun.waitFor("the dial code") { Transfer.views().any { it.id == R.id.walletNumber && (it as EditText).text.startsWith("+992") } }
        Transfer.views().first { it.id == R.id.receive_to_card }.performClick(); AppRun.idle() // to a card
        Transfer.typeView(activity, R.id.cardNumberEdt, "5555555555554444")
        val next = activity.findViewById<View>(R.id.continueBtn)!!
        AppRun.waitFor("the card checked") { next.isEnabled }
        next.performClick(); AppRun.idle()
        AppRun.waitFor("the card's currencies") { Transfer.views().any { it.id == R.id.selectedCurrencyEdt && (it as TextView).text.toString() == "TJS" } }
        Transfer.views().first { it.id == R.id.currencyWrapper }.performClick(); AppRun.idle()
        AppRun.waitFor("the currency sheet") { AppRun.fragments(activity.supportFragmentManager).any { it is TransferSelectCurrencyBottomSheet } }
        val rotated = AppRun.recreate()
        assertTrue(AppRun.fragments(rotated.supportFragmentManager).none { it is TransferSelectCurrencyBottomSheet })
        assertEquals("transferInternationalCardPaymentFragment", AppRun.destination(rotated))
    }
}
