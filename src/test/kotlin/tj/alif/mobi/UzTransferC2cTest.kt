package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the UZ Transfer tab, a card-to-card transfer to the receiver's card number; the sender's card
 * is picked on the payment-method sheet, the SMS code confirms it (a wrong one is refused) and the server moves the
 * amount between the two cards.
 */
@RunWith(RobolectricTestRunner::class)
class UzTransferC2cTest {
    private fun nodes(): List<SemanticsNode> = AppRun.windows().flatMap { AppRun.nodes(it) }

    /** Types into the newest text field. */
    private fun type(text: String) {
        nodes().last { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun cardToCardMovesTheBalances() {
        val state = AppRun.server.state()
        val receiver = state.createUser("+998901234581", 2)
        receiver.firstName = "Aziz"
        val to = state.addCard(receiver, "8600111122223333", "Main", "Uzcard", "100")
        val phone = "+998901234582"
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val from = state.addCard(user, "8600444455556666", "Salary", "Uzcard", "5000")
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.tap("To a Uzcard or Humo card")
        AppRun.waitFor("the card field") { nodes().any { it.config.contains(SemanticsActions.SetText) } }
        type("8600111122223333")
        AppRun.waitFor("the card check") { "Aziz" in AppRun.texts(activity) }
        AppRun.tap(activity.getString(R.string.next))
        AppRun.waitFor("the amount screen") { "* 3333" in AppRun.texts(activity) && activity.getString(R.string.p2p_last_title) !in AppRun.texts(activity) }
        // the payment-method sheet lists the sender's card from the server's payment methods, which the screen hands it
        // at the tap: the row shows a method once they came
        AppRun.waitFor("the method row showing a method") {
            nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "selectionCards" && AppRun.texts(it).isNotEmpty() }
        }
        nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) == "selectionCards" }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.waitFor("the payment-method sheet") { activity.getString(R.string.deposits_between_accounts_withdrawal_account) in AppRun.texts(activity) }
        AppRun.tap("***6666 • Salary")
        AppRun.waitFor("the sender's card") {
            "***6666 • Salary" in AppRun.texts(activity) && activity.getString(R.string.deposits_between_accounts_withdrawal_account) !in AppRun.texts(activity)
        }
        type("1500")
        AppRun.tap(activity.getString(R.string.next))
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the SMS code screen") {
            AppRun.texts(activity).let { activity.getString(R.string.enter_pin_otp) in it && activity.getString(R.string.t2c_confirmation_transfer_title) !in it }
        }
        val code = state.lastCode(phone)!!
        type("00000".takeIf { it != code } ?: "11111")
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the wrong code refused") { "The code is wrong" in AppRun.texts(activity) }
        assertEquals("5000.00", state.card(user, from["id"].toString())["balance"])
        type(code)
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.tap(activity.getString(R.string.return_to_main))
        AppRun.waitFor("the new balance on home") { AppRun.texts(activity).any { it.endsWith("Currency uzs") && it.filter(Char::isDigit) == "3500" } }
        assertEquals("1600.00", state.card(receiver, to["id"].toString())["balance"])
    }

    /** Pasted with the country code but no "+", the phone number is kept: the receiver is found by it. */
    @Test
    fun phoneNumberPastedWithoutPlusFindsTheReceiversCards() {
        val state = AppRun.server.state()
        val receiver = state.createUser("+998901234567", 2)
        receiver.firstName = "Malika"
        state.addCard(receiver, "8600777700001111", "Main", "Uzcard", "100")
        val phone = "+998901234583"
        state.setPin(state.createUser(phone, 2), "2580")
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.tap("To a Uzcard or Humo card")
        AppRun.waitFor("the card field") { nodes().any { it.config.contains(SemanticsActions.SetText) } }
        type("998901234567")
        AppRun.waitFor("the receiver found by phone") { "Malika" in AppRun.texts(activity) }
    }
}
