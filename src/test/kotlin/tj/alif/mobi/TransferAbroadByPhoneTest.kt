package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.model.payment.PaymentMethodProps

/**
 * Abroad by phone (TransferCountriesFragment -> TransferSubcategoryFragment -> TransferCountriesByPhoneFragment):
 * the number's card is found on the server and the card transfer opens; a number without a card is refused.
 */
@RunWith(RobolectricTestRunner::class)
class TransferAbroadByPhoneTest {
    private val state = AppRun.server.state()

    /** Opens abroad -> Russia -> by phone number and types [number] after the country's dial code. */
    private fun byPhone(phone: String, number: String): FragmentActivity {
        state.setWalletBalance(state.createUser(phone, 1), "500")
        val activity = AppRun.signedIn(phone, "Ali")
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.waitFor("the category") { AppRun.clickable("Abroad") != null }
        AppRun.tap("Abroad")
        AppRun.waitFor("the countries") { AppRun.destination(activity) == "transferCountriesFragment" }
        Transfer.tapView("Russia")
        AppRun.waitFor("the ways to send") { AppRun.destination(activity) == "transferSubcategoryFragment" }
        Transfer.tapView("By phone number")
        AppRun.waitFor("the phone screen") { AppRun.destination(activity) == "transferCountriesByPhoneFragment" }
        AppRun.waitFor("the country's dial code") { // the field starts with it once the countries are loaded
            AppRun.windows().any { w -> AppRun.nodes(w).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty().isNotEmpty() } }
        }
        Transfer.type("+7$number")
        return activity
    }

    @Test
    fun aTransferByPhoneAbroadFindsTheNumbersCard() {
        val receiver = state.createUser("79001234567", 3).also { it.firstName = "Ivan"; it.lastName = "Petrov" }
        val card = state.addCard(receiver, "4276000011112222", "100")
        val activity = byPhone("992900001051", "9001234567")
        AppRun.waitFor("the receiver found") { Transfer.shown("Ivan Petrov Stand-in bank") }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the card transfer") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        assertEquals(card["maskedNumber"], screen.requireArguments().getParcelable<PaymentMethodProps>("props")!!.accountNumber) // the card it pays
    }

    @Test
    fun aNumberWithoutACardIsRefused() {
        state.createUser("79007654321", 3) // the number's owner has a wallet, no card
        val activity = byPhone("992900001052", "9007654321")
        AppRun.waitFor("the refusal") { Transfer.shown(activity.getString(R.string.user_not_found)) }
        assertEquals("transferCountriesByPhoneFragment", AppRun.destination(activity))
    }
}
