package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.RequisiteRoutes

/**
 * A payment by bank details from the UZ Transfer tab. The requisite history lists an earlier
 * payment, which fills the account forms (a bank code one digit short keeps Forward off); the payment screen takes
 * the amount and the card chosen in the card list, within the server's limits; confirmed and paid with the SMS code,
 * the server debits the card.
 */
@RunWith(RobolectricTestRunner::class)
class UzRequisiteTest {
    private fun all(): List<SemanticsNode> = AppRun.windows().flatMap { AppRun.nodes(it) }

    /** The text field showing [text]. */
    fun field(text: String): SemanticsNode? =
        all().lastOrNull { it.config.contains(SemanticsActions.SetText) && it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    private fun type(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    fun enabled(text: String): Boolean =
        AppRun.clickable(text)?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true

    /** Taps the clickable whose texts hold one that contains [part]; the topmost one when several do. */
    fun tapContaining(part: String) {
        fun node() = all().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(n).any { part in it } }
            .minByOrNull { it.boundsInWindow.top }
        var n: SemanticsNode? = null
        while (n == null) { // a list that refreshes may take it away again for a frame
            AppRun.waitFor("'$part' on screen") { node() != null }
            n = node()
        }
        n.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    @Test
    fun theHistoryFillsTheFormsAndACardIsChosen() {
        val phone = "+998901234577"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val card = state.addCard(user, "8600123412345555", "Salary", "Uzcard", "500000")["id"].toString()
        RequisiteRoutes.record(state, user, card, BigDecimal("1500"), "20208000900123456001", "Tashkent Water", "00014",
            "201234567", "Water for May", "Ali Valiev")
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.tap("By bank details")
        AppRun.waitFor("the ways to pay by bank details") { "To an organisation's account" in AppRun.texts(activity) }
        tapContaining(activity.getString(R.string.history)) // the requisite history, above the bottom bar's History
        AppRun.tap("Tashkent Water")

        // the account form, filled from the earlier payment: a bank code one digit short is refused
        AppRun.waitFor("the bank code filled in") { field("00014") != null }
        type(field("00014")!!, "0001")
        AppRun.waitFor("Forward off for a short bank code") { !enabled(activity.getString(R.string.forward)) }
        type(field("0001")!!, "00014")
        AppRun.waitFor("Forward enabled") { enabled(activity.getString(R.string.forward)) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the second step") { activity.getString(R.string.nasia_step_from_to, 2, 2) in AppRun.texts(activity) }
        AppRun.waitFor("Forward enabled") { enabled(activity.getString(R.string.forward)) }
        AppRun.tap(activity.getString(R.string.forward))

        // the payment screen: the card chosen in the card list
        AppRun.waitFor("a payment method") { AppRun.texts(activity).any { " • " in it } }
        if (AppRun.texts(activity).none { it.endsWith("• Salary") }) {
            tapContaining(" • ")
            tapContaining("Salary")
        }
        AppRun.waitFor("the card chosen") { AppRun.texts(activity).any { "Salary" in it } }

        // within the limits Forward opens the confirmation; the SMS code the server sent pays it
        AppRun.waitFor("Forward enabled within the limits") { enabled(activity.getString(R.string.forward)) }
        AppRun.tap(activity.getString(R.string.forward))
        tapContaining(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the SMS code screen") { activity.getString(R.string.enter_pin_otp) in AppRun.texts(activity) }
        type(all().last { it.config.contains(SemanticsActions.SetText) }, state.lastCode(phone)!!)
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the result") { activity.getString(R.string.return_to_main) in AppRun.texts(activity) }
        assertEquals("497000.00", state.card(user, card)["balance"])
    }
}

/**
 * An earlier payment by bank details of 1 234 567.89 sum, picked in the requisite history, fills the payment screen
 * with its amount to the tiyin. A class of its own: a second app run.
 */
@RunWith(RobolectricTestRunner::class)
class UzRequisiteHistoryAmountTest {
    @Test
    fun theEarlierAmountFillsThePaymentScreenToTheTiyin() {
        val phone = "+998901234593"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val card = state.addCard(user, "8600123412347777", "Salary", "Uzcard", "2000000")["id"].toString()
        RequisiteRoutes.record(state, user, card, BigDecimal("1234567.89"), "20208000900123456001", "Tashkent Water", "00014",
            "201234567", "Water for May", "Ali Valiev")
        val activity = AppRun.signedInUz(phone, "2580")
        val t = UzRequisiteTest()
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.tap("By bank details")
        AppRun.waitFor("the ways to pay by bank details") { "To an organisation's account" in AppRun.texts(activity) }
        t.tapContaining(activity.getString(R.string.history)) // the requisite history, above the bottom bar's History
        AppRun.tap("Tashkent Water")
        AppRun.waitFor("the bank code filled in") { t.field("00014") != null }
        AppRun.waitFor("Forward enabled") { t.enabled(activity.getString(R.string.forward)) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the second step") { activity.getString(R.string.nasia_step_from_to, 2, 2) in AppRun.texts(activity) }
        AppRun.waitFor("Forward enabled") { t.enabled(activity.getString(R.string.forward)) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the payment screen") { AppRun.texts(activity).any { " • " in it } }
        // 123456789 tiyin, every digit of it (not 1 234 567.9)
        AppRun.waitFor("the earlier amount") { AppRun.texts(activity).any { it.filter(Char::isDigit) == "123456789" } }
    }
}
