package tj.alif.mobi

import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A card is attached by its typed number (BIN check, then the card's form), a short number refused
 * (the foreign card: CardForeignAddTest).
 */
@RunWith(RobolectricTestRunner::class)
class CardAddTest {

    @Test
    fun attachACardByItsTypedNumber() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000903", 1)
        state.addCard(user, "4444555566661111", "Salary", "Classic", "150")
        state.addCard(user, "4444555566662222", "Travel", "Classic", "75")
        val activity = AppRun.signedIn("992900000903", "Nodir")
        val before = state.cards(user).size

        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.waitFor("the card list") { AppRun.destination(activity) == "cardAllScreen" }
        AppRun.tap(activity.getString(R.string.add))
        AppRun.waitFor("the BIN check") { AppRun.destination(activity) == "binCheckerAttachCardFragment" }
        AppRun.waitFor("the number field") { AppRun.windows().any { w -> AppRun.nodes(w).any { it.config.contains(SemanticsActions.SetText) } } }
        val field = AppRun.windows().flatMap { AppRun.nodes(it) }.last { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("9762000012345673"))
        AppRun.waitFor("the card form") { AppRun.destination(activity) == "addCardFragment" }

        // a number one digit short is refused by the form itself: nothing reaches the server
        val number = activity.findViewById<EditText>(R.id.cardNumber)!!
        val expiry = activity.findViewById<EditText>(R.id.cardExpiration)!!
        number.setText("976200001234567")
        expiry.setText("1229")
        activity.findViewById<Button>(R.id.addCardButton)!!.performClick()
        AppRun.idle()
        assertEquals(activity.getString(R.string.cards_error_data), number.error?.toString())
        assertEquals(before, state.cards(user).size)

        number.setText("9762000012345673")
        expiry.setText("1229")
        activity.findViewById<Button>(R.id.addCardButton)!!.performClick()
        AppRun.waitFor("the card on the server") { state.cards(user).size == before + 1 }
        assertEquals("976200******5673", state.cards(user).last()["maskedNumber"])
    }
}
