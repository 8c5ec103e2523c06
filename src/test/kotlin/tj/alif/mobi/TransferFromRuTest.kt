package tj.alif.mobi

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From Russia to Tajikistan (TransferFromRuToTjCategoryFragment hosting InternationalTransferNavigation):
 * the hub's category, its card option, a Tajik card checked by BIN, then roubles from a Russian (TCB) card; an amount
 * over the limit is refused, and the server converts the amount for the receiving card.
 */
@RunWith(RobolectricTestRunner::class)
class TransferFromRuTest {
    private val state = AppRun.server.state()

    /** Types [text] into the [index]th Compose text field of the newest window that has one. */
    private fun typeInto(index: Int, text: String) {
        fun fields() = AppRun.windows().reversed().map { w -> AppRun.nodes(w).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .firstOrNull { it.size > index }
        AppRun.waitFor("text field $index") { fields() != null }
        fields()!![index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    private fun enabled(text: String) = AppRun.clickable(text)?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true

    @Test
    fun roublesFromARussianCardReachATajikCard() {
        val sender = state.createUser("992900001601", 1)
        val rub = state.addCard(sender, "2200123456789010", "Sberbank RU", "Classic", "50000")
        rub["gate"] = "tcb"; rub["currency"] = "RUB"
        val receiver = state.createUser("992900001602", 1)
        val to = state.addCard(receiver, "5555555555554444", "100")
        val activity = AppRun.signedIn("992900001601", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        Transfer.tapView("From Russia")
        AppRun.waitFor("the category's options") { AppRun.destination(activity) == "transferFromRuToTjFragment" }
        AppRun.tap("To a card in Tajikistan")
        typeInto(0, "5555555555554444")
        val forward = activity.getString(R.string.forward)
        AppRun.waitFor("the card checked by its BIN") { enabled(forward) }
        AppRun.tap(forward)
        AppRun.waitFor("the sender's card") { Transfer.shown("Sberbank RU") }
        // the limit for a card-to-card transfer is 30000: the amount field refuses more
        AppRun.waitFor("the limit refused") { typeInto(0, "40000"); AppRun.texts(activity).any { it.startsWith("Limit error") } }
        assertEquals(false, enabled(forward))
        typeInto(0, "1000")
        AppRun.waitFor("the amount accepted") { enabled(forward) }
        AppRun.tap(forward)
        // 1000 RUB at the server's 0.1215 TJS a rouble
        AppRun.waitFor("the transfer") { BigDecimal(state.card(receiver, to["id"].toString())!!["balance"].toString()).compareTo(BigDecimal("221.50")) == 0 }
        assertEquals(0, BigDecimal(rub["balance"].toString()).compareTo(BigDecimal("49000")))
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
    }
}

/**
 * From Russia by full name: the receiver named with a phone number and a payout city (mtos-destinations); the
 * forward button waits for a whole number; roubles from a Russian card go to transfers/full-name, which debits the
 * card and records the payout in the city's currency.
 */
@RunWith(RobolectricTestRunner::class)
class TransferFromRuByFullNameTest {
    private val state = AppRun.server.state()

    private fun fields() = AppRun.windows().reversed().map { w -> AppRun.nodes(w).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        .firstOrNull { it.isNotEmpty() }.orEmpty()

    private fun typeInto(index: Int, text: String) {
        AppRun.waitFor("text field $index") { fields().size > index }
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    private fun enabled(text: String) = AppRun.clickable(text)?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true

    @Test
    fun roublesGoToAReceiverNamedInFull() {
        val sender = state.createUser("992900001611", 1).also { it.verified = true }
        val rub = state.addCard(sender, "2200123456789011", "Sberbank RU", "Classic", "50000")
        rub["gate"] = "tcb"; rub["currency"] = "RUB"
        val activity = AppRun.signedIn("992900001611", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        Transfer.tapView("From Russia")
        AppRun.waitFor("the category's options") { AppRun.destination(activity) == "transferFromRuToTjFragment" }
        AppRun.tap("By full name")
        typeInto(0, "Saidov")
        typeInto(1, "Bahrom")
        typeInto(3, "+99290000")
        // the payout city from the server's list
        AppRun.waitFor("the city field") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.getOrNull(SemanticsActions.RequestFocus) != null } }
        AppRun.windows().flatMap { AppRun.nodes(it) }.last { it.config.getOrNull(SemanticsActions.RequestFocus) != null }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        AppRun.idle()
        AppRun.tap("Dushanbe")
        val forward = activity.getString(R.string.forward)
        // a phone number that is not whole keeps the button off
        assertEquals(false, enabled(forward))
        typeInto(3, "+992900001612")
        AppRun.waitFor("the receiver complete") { enabled(forward) }
        AppRun.tap(forward)
        AppRun.waitFor("the sender's card") { Transfer.shown("Sberbank RU") }
        // the receiver's screen has left: the amount is the one field
        AppRun.waitFor("the payment screen alone") { fields().size == 1 }
        typeInto(0, "1000")
        AppRun.waitFor("the amount accepted") { enabled(forward) }
        AppRun.tap(forward)
        AppRun.waitFor("the transfer") { BigDecimal(rub["balance"].toString()).compareTo(BigDecimal("49000")) == 0 }
        val payout = sender.transactions.last()
        assertEquals("Saidov Bahrom", payout["destFullName"])
        assertEquals("+992900001612", payout["destAccountPhone"])
        assertEquals("mto_tjs", payout["destAccountGate"])
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
    }
}
