package tj.alif.mobi

import android.view.View
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A foreign card is bound on its card system's page, offered after a transfer. A class of its own: a
 * second app run in one JVM (after CardAddTest's first) at times never got home's dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class CardForeignAddTest {

    @Test
    fun aForeignCardIsBoundOnItsSystemsPageAfterATransfer() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000908", 1)
        state.setWalletBalance(user, "500")
        val receiver = state.createUser("992900000909", 1).also { it.firstName = "Bahrom"; it.lastName = "Saidov" }
        state.addCard(receiver, "5555555555554444", "100")
        val activity = AppRun.signedIn("992900000908", "Ali")

        transferThenAddAForeignCard(activity)

        // the countries come from the server's app data; the second one is chosen
        AppRun.waitFor("the countries") {
            AppRun.destination(activity) == "addVsaMcrCardFragment" && activity.findViewById<Spinner>(R.id.pickCountrySpinner)?.adapter?.count == 3
        }
        activity.findViewById<Spinner>(R.id.pickCountrySpinner)!!.setSelection(1)
        AppRun.idle()
        activity.findViewById<View>(R.id.nextButton)!!.performClick()
        AppRun.waitFor("the card system's page") { AppRun.destination(activity) == "webKitFragment" }
        val session = (user.config["cardBindings"] as List<*>).single() as Map<*, *>
        assertEquals("KZ", session["countryCode"])
    }
}

/** The foreign card's screen when the server's UI config names no countries: its reply's message, no country list. */
@RunWith(RobolectricTestRunner::class)
class CardForeignAddNoCountriesTest {

    @Test
    fun noCountriesToPickFromAreShownAsTheReply() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000914", 1)
        user.config["noCardCountries"] = true
        state.setWalletBalance(user, "500")
        val receiver = state.createUser("992900000915", 1).also { it.firstName = "Bahrom"; it.lastName = "Saidov" }
        state.addCard(receiver, "5555555555554444", "100")
        val activity = AppRun.signedIn("992900000914", "Ali")

        transferThenAddAForeignCard(activity)
        AppRun.waitFor("the reply's alert") {
            AppRun.destination(activity) == "addVsaMcrCardFragment" && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm) != null
        }
        assertNull(activity.findViewById<Spinner>(R.id.pickCountrySpinner)!!.adapter)
    }
}

/** A transfer of 20 to the card 5555555555554444; its result page's offer to add a Visa or Mastercard of another country tapped. */
private fun transferThenAddAForeignCard(activity: FragmentActivity) {
    AppRun.tap("To a card")
    Transfer.type("5555555555554444")
    AppRun.waitFor("the receiver's name") { Transfer.shown("Bahrom Saidov") }
    AppRun.tap(activity.getString(R.string.forward))
    AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
    Transfer.typeView(activity, R.id.amountPayment, "20")
    AppRun.waitFor("the transfer button") { activity.findViewById<View>(R.id.transfer)!!.isEnabled && Transfer.methodsListed() }
    activity.findViewById<View>(R.id.transfer)!!.performClick(); AppRun.idle()
    AppRun.waitFor("the confirmation") { Transfer.views().any { it.id == R.id.paymentButton } }
    Transfer.views().last { it.id == R.id.paymentButton }.performClick(); AppRun.idle()
    AppRun.waitFor("the result") { AppRun.destination(activity) == "transferMoneySuccessFragment" }
    activity.findViewById<View>(R.id.addVSAMCRCard)!!.performClick(); AppRun.idle()
}
