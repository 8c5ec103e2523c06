package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.State

/** The bank's own services among the providers (an invoice paid, an unknown one refused). */
@RunWith(RobolectricTestRunner::class)
class AlifServicesPayTest {

    /** From home, the providers searched for [search] and the service [title] opened on [destination]. */
    fun open(activity: FragmentActivity, search: String, title: String, destination: String) {
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the providers") { AppRun.destination(activity) == "providerFragment" }
        PayScreen.type(R.id.search, search)
        PayScreen.tap(title)
        AppRun.waitFor(destination) { AppRun.destination(activity) == destination }
    }

    /** Types [text] into the screen's [index]th Compose text field. */
    fun typeInto(index: Int, text: String) {
        fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        AppRun.waitFor("text field $index") { fields().size > index }
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun payAnInvoiceFromTheWallet() {
        val activity = AppRun.signedIn("992900001321", "Zarina")
        val state = AppRun.server.state()
        val user = state.user("992900001321")
        state.setWalletBalance(user, "1000")
        state.invoices["700123"] = State.Invoice("Book shop", "120")
        open(activity, "Invoice", "Invoice payment", "invoicePayContainerFragment")
        typeInto(0, "700123")
        AppRun.waitFor("the invoice checked") { "Book shop, 120 TJS" in AppRun.texts(activity) }
        typeInto(1, "120")
        val forward = activity.getString(R.string.forward)
        AppRun.waitFor("the forward button enabled") { PayScreen.enabled(forward) }
        AppRun.tap(forward)
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }

        assertTrue(state.invoices["700123"]!!.paid)
        assertEquals("880.00", state.wallet(user)["balance"])
    }

    @Test
    fun anUnknownInvoiceIsRefused() {
        val activity = AppRun.signedIn("992900001322", "Bahrom")
        val state = AppRun.server.state()
        val user = state.user("992900001322")
        state.setWalletBalance(user, "1000")
        open(activity, "Invoice", "Invoice payment", "invoicePayContainerFragment")
        typeInto(0, "700999")
        AppRun.waitFor("the refusal") { "Invoice not found or already paid" in AppRun.texts(activity) }

        assertFalse(PayScreen.enabled(activity.getString(R.string.forward)))
        assertEquals("1000.00", state.wallet(user)["balance"])
    }
}
