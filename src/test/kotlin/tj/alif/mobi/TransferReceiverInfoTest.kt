/*
 * Drives one card transfer to Uzbekistan from start to finish under Robolectric, against the
 * server state shared through AppRun. The test seeds a sender card holding 500 and a receiver card
 * holding 100. It signs in, opens the hub with a push intent and steps through the screens, each
 * step waiting on a destination name or view state that the step before produces. The
 * receiver-name screen is submitted twice: first with a Cyrillic surname, which must leave the
 * balance alone, then in Latin, after which both balances and the stored name are checked.
 */
package tj.alif.mobi

import android.content.Intent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An unverified sender's card transfer to Uzbekistan (the hub's category) asks for the receiver's name
 * (TransferToCardFinalPhase -> TransferToCardReceiverInfoFragment); a name not in Latin letters is refused, then the
 * transfer goes with the name and the server moves the amount.
 */
@RunWith(RobolectricTestRunner::class)
class TransferReceiverInfoTest {
    private val state = AppRun.server.state()

    @Test
    fun theReceiversNameGoesWithTheTransfer() {
        val sender = state.createUser("992900001701", 1)
        // a card: the wallet is no way to send to Uzbekistan
        val card = state.addCard(sender, "4444333322221111", "Salary card", "Classic", "500")
        val receiver = state.createUser("992900001702", 1).also { it.firstName = "Bahrom"; it.lastName = "Saidov" }
        state.addCard(receiver, "5555555555554444", "100")
        val activity = AppRun.signedIn("992900001701", "Ali")
        // This payload goes in through onNewIntent under the "notification" extra, and the wait
        // below expects it to land on the transfer hub.
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        Transfer.tapView("To Uzbekistan")
        AppRun.waitFor("the card transfer") { AppRun.destination(activity) == "transferToCardContainer" }
        Transfer.type("5555555555554444")
        // Typing the receiver's number must bring back the holder's name set at creation before
        // forward is tapped.
        AppRun.waitFor("the receiver's card") { Transfer.shown("Bahrom Saidov") }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        Transfer.typeView(activity, R.id.amountPayment, "120")
        val button = activity.findViewById<View>(R.id.transfer)!!
        // Both conditions must hold before the click, because an enabled button alone does not
        // mean the payment methods are listed.
        AppRun.waitFor("the transfer button") { button.isEnabled && Transfer.methodsListed() }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the receiver's name screen") { AppRun.destination(activity) == "transferReceiverInfoFragment" }

        // a name in Cyrillic letters is refused on the screen and nothing is sent
        Transfer.typeView(activity, R.id.receiverSurname, "Саидов")
        // Only the surname is Cyrillic, so the error is expected on the surname layout alone.
        Transfer.typeView(activity, R.id.receiverName, "Bahrom")
        activity.findViewById<View>(R.id.continueBtn)!!.performClick(); AppRun.idle()
        assertEquals(activity.getString(R.string.transfer_latin_only), activity.findViewById<TextInputLayout>(R.id.receiverSurnameInputLayout)!!.error)
        // This uses compareTo rather than equals because BigDecimal equality also compares scale;
        // the untouched balance must still be 500.
        assertEquals(0, java.math.BigDecimal(card["balance"].toString()).compareTo(java.math.BigDecimal(500)))

        Transfer.typeView(activity, R.id.receiverSurname, "Saidov")
        activity.findViewById<View>(R.id.continueBtn)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "transferMoneySuccessFragment" }
        // The 500 less the 120 sent leaves 380, and the receiver's card goes from 100 to 220.00.
        assertEquals(0, java.math.BigDecimal(card["balance"].toString()).compareTo(java.math.BigDecimal(380)))
        assertEquals("220.00", receiver.cards.last()["balance"])
        // The stored full name puts the last name before the first name, the reverse of how the
        // receiver's fields were set.
        assertEquals("Saidov Bahrom", sender.transactions.last()["destFullName"])
    }
}
