package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The UZ shell's Transfer tab lists the server's transfer categories; a remittance from a
 * Russian card to a UZ card, paid on the acquirer's page that the app opens.
 */
@RunWith(RobolectricTestRunner::class)
class UzTransferTest {
    /** A UZ user known to the server signs in and lands on the UZ shell. */
    private fun uzHome(phone: String): FragmentActivity {
        val state = AppRun.server.state()
        state.setPin(state.createUser(phone, 2), "2580")
        return AppRun.signedInUz(phone, "2580")
    }

    @Test
    fun transferTabListsTheServersCategories() {
        val activity = uzHome("+998901234571")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.waitFor("the transfer categories") { "To a Uzcard or Humo card" in AppRun.texts(activity) }
    }

    /** Types into the newest text field on screen, or the one [back] fields before it. */
    fun type(text: String, back: Int = 0) {
        val fields = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }
        fields[fields.size - 1 - back].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun remittanceFromRussiaIsPaidOnTheAcquirersPage() = remitFromRussia("+998901234572", "8600777788889999") { type(it) }

    /** A keyboard grows the field by one digit per edit: at the sixteenth the card is still checked and Next enabled. */
    @Test
    fun remittanceWithTheCardNumberTypedDigitByDigit() =
        remitFromRussia("+998901234573", "8600111122223333") { number -> (1..number.length).forEach { type(number.take(it)) } }

    /** A remittance from Russia through the acquirer's page to the user's card [number], entered by [enterCard]. */
    private fun remitFromRussia(phone: String, number: String, enterCard: (String) -> Unit) {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        user.firstName = "Dilshod"
        val card = state.addCard(user, number, "Salary", "Uzcard", "100")
        val activity = uzHome(phone)
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.tap("From Russia to a card")
        AppRun.waitFor("the card field") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.contains(SemanticsActions.SetText) } }
        enterCard(number)
        AppRun.waitFor("the card's holder") { "Dilshod" in AppRun.texts(activity) }
        val from = AppRun.server.log().size
        AppRun.tap(activity.getString(R.string.next))
        AppRun.waitFor("the amounts") { activity.getString(R.string.remittance_income_amount) in AppRun.texts(activity) }
        // the amount screen checks a typed amount only against the limits and commissions it already has
        // (a busy machine answered them after the amount was typed, and Next stayed disabled): type once both came
        AppRun.waitFor("the limits and the commissions") {
            listOf("v1.1/limits", "v1.1/commissions").all { path -> AppRun.server.log().drop(from).any { it.endsWith("$path -> 200") } }
        }
        type("50", back = 1) // roubles (the field above the amount in UZS); the server's rate gives 7 000 UZS
        AppRun.waitFor("the amount in UZS") { AppRun.texts(activity).any { it.startsWith("7000") || it.startsWith("7 000") } }
        AppRun.tap(activity.getString(R.string.next))
        AppRun.waitFor("the acquirer's page") { AppRun.windows().firstNotNullOfOrNull { webView(it) }?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(AppRun.windows().firstNotNullOf { webView(it) }).lastLoadedUrl
        // the page's Pay button: the Russian card is charged and the UZ card credited
        val pay = URL(page).openConnection() as HttpURLConnection
        pay.requestMethod = "POST"
        assertEquals(200, pay.responseCode)
        assertEquals("7100.00", state.card(user, card["id"].toString())["balance"])
    }
}

/** The Transfer tab's wallet transfer: a number typed without its +998 finds the wallet's holder on the server. */
@RunWith(RobolectricTestRunner::class)
class UzTransferWalletTest {
    @Test
    fun aTypedNumberFindsTheWallet() {
        val state = AppRun.server.state()
        state.createUser("+998901234575", 2).also { it.firstName = "Aziz"; it.lastName = "Karimov" }
        state.setPin(state.createUser("+998901234574", 2), "2580")
        val activity = AppRun.signedInUz("+998901234574", "2580")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.waitFor("the transfer categories") { "To a Uzcard or Humo card" in AppRun.texts(activity) }
        UzPaymentTest().tapInList("To a wallet") // the list's last category
        AppRun.waitFor("the number field") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.contains(SemanticsActions.SetText) } }
        UzTransferTest().type("901234575") // the field puts +998 before it
        AppRun.waitFor("the wallet's holder") { "Aziz Karimov" in AppRun.texts(activity) }
    }
}

@RunWith(RobolectricTestRunner::class)
class UzTransferWalletNotFoundTest {
    /** A number the server does not know shows the empty wallet; the next full number is looked up and finds its holder. */
    @Test
    fun aNumberAfterAnUnknownOneFindsTheWallet() {
        val state = AppRun.server.state()
        state.createUser("+998901234578", 2).also { it.firstName = "Bobur"; it.lastName = "Aliev" }
        state.setPin(state.createUser("+998901234576", 2), "2580")
        val activity = AppRun.signedInUz("+998901234576", "2580")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.waitFor("the transfer categories") { "To a Uzcard or Humo card" in AppRun.texts(activity) }
        UzPaymentTest().tapInList("To a wallet")
        AppRun.waitFor("the number field") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.contains(SemanticsActions.SetText) } }
        UzTransferTest().type("901234579") // no user has it
        AppRun.waitFor("the empty wallet") { activity.getString(R.string.transfer_wallet_empty) in AppRun.texts(activity) }
        UzTransferTest().type("901234578")
        AppRun.waitFor("the wallet's holder") { "Bobur Aliev" in AppRun.texts(activity) }
    }
}
