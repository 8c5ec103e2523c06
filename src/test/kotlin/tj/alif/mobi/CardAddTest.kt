package tj.alif.mobi

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A card is attached by its typed number (BIN check, then the card's form), a short number refused;
 * the form left and opened again for another number shows none of the first one's data (the foreign
 * card: CardForeignAddTest).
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

        // the form left with its expiry typed is not filled in again for the next number
        activity.findViewById<EditText>(R.id.cardExpiration)!!.setText("1229")
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor("the BIN check again") {
            AppRun.destination(activity) == "binCheckerAttachCardFragment" && activity.findViewById<View>(R.id.cardNumber) == null &&
                AppRun.windows().any { w -> AppRun.nodes(w).any { it.config.contains(SemanticsActions.SetText) } }
        }
        AppRun.windows().flatMap { AppRun.nodes(it) }.last { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("9762000088881114"))
        AppRun.waitFor("the card form with the next number") {
            AppRun.destination(activity) == "addCardFragment" &&
                activity.findViewById<EditText>(R.id.cardNumber)?.text?.filter(Char::isDigit)?.toString() == "9762000088881114"
        }
        assertEquals("", activity.findViewById<EditText>(R.id.cardExpiration)!!.text.toString())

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
