package tj.alif.mobi

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.components.ibanMaskFilter
import tj.alif.mobi.transfer.cardProfile.TransferToCardProfileFragment

/** A transfer by IBAN from home, through the IBAN screen to the amount screen; the server debits it. */
@RunWith(RobolectricTestRunner::class)
class TransferIbanTest {
    private val state = AppRun.server.state()

    /** Signs in a user with 500 in the wallet and opens the IBAN transfer from the Payment tab. */
    fun toIban(phone: String): FragmentActivity {
        state.setWalletBalance(state.createUser(phone, 1), "500")
        val activity = AppRun.signedIn(phone, "Ali")
        AppRun.tap(activity.getString(R.string.payments)) // the Payment tab lists every transfer category
        AppRun.waitFor("the IBAN category", 30) { AppRun.clickable("By IBAN") != null }
        AppRun.tap("By IBAN")
        AppRun.waitFor("the IBAN screen") { AppRun.destination(activity) == "transferToIbanFragment" }
        return activity
    }

    /** The text fields of the newest window that has any. */
    private fun fields() = AppRun.windows().reversed().map { w -> AppRun.nodes(w).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        .firstOrNull { it.isNotEmpty() }.orEmpty()

    private fun forwardEnabled(activity: FragmentActivity) =
        AppRun.clickable(activity.getString(R.string.forward))?.config?.contains(SemanticsProperties.Disabled) == false

    @Test
    fun anIbanTransferDebitsTheWalletAndAShortIbanIsRefused() {
        val activity = toIban("992900001011")
        // a number shorter than an IBAN is refused: the forward button stays off
        Transfer.type("TR12000620")
        assertFalse(forwardEnabled(activity))
        val iban = "TR120006200000000000000001"
        Transfer.type(iban)
        AppRun.waitFor("the forward button") { forwardEnabled(activity) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        Transfer.typeView(activity, R.id.amountPayment, "120")
        val button = activity.findViewById<View>(R.id.transfer)!!
        AppRun.waitFor("the transfer button") { button.isEnabled && Transfer.methodsListed() }
        button.performClick(); AppRun.idle()
        // the receiver's name, in Latin letters (the card profile sheet), checked by the server
        AppRun.waitFor("the receiver's name sheet") { fields().size >= 2 }
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ivan")); AppRun.idle()
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Petrov")); AppRun.idle()
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the confirmation") { Transfer.views().any { it.id == R.id.paymentButton } }
        Transfer.views().last { it.id == R.id.paymentButton }.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "transferMoneySuccessFragment" }

        val sender = state.user("992900001011")
        assertEquals("380.00", state.wallet(sender)["balance"])
        assertEquals(iban, sender.transactions.last()["destAccount"])
    }

    /** The IBAN field's cursor stands right after the characters typed, not inside the grey mask that follows them. */
    @Test
    fun theIbanCursorFollowsTheTypedCharacters() {
        toIban("992900001012")
        for (typed in listOf("TR1", "TR12000")) {
            Transfer.type(typed)
            AppRun.waitFor("the typed IBAN") { fields().last().config[SemanticsProperties.InputText].text == typed }
            val field = fields().last()
            val shown = field.config[SemanticsProperties.EditableText].text
            val mapping = ibanMaskFilter(field.config[SemanticsProperties.InputText]).offsetMapping
            val cursor = mapping.originalToTransformed(field.config[SemanticsProperties.TextSelectionRange].end)
            assertEquals(typed, shown.take(cursor).replace(" ", ""))
            assertEquals(typed.length, mapping.transformedToOriginal(cursor))
        }
    }
}

/**
 * A rotation while the card profile dialog asks for the receiver's name re-creates it without the amount screen's
 * callbacks: the dialog closes, and the amount screen goes on. A class of its own: a second app run.
 */
@RunWith(RobolectricTestRunner::class)
class TransferIbanProfileRotatedTest {
    private fun profileShown(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .first().childFragmentManager.fragments.any { it is TransferToCardProfileFragment }

    @Test
    fun theReceiversNameDialogClosesWhenARotationRecreatesIt() {
        val activity = TransferIbanTest().toIban("992900001013")
        Transfer.type("TR120006200000000000000001")
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        Transfer.typeView(activity, R.id.amountPayment, "120")
        val button = activity.findViewById<View>(R.id.transfer)!!
        AppRun.waitFor("the transfer button") { button.isEnabled && Transfer.methodsListed() }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the receiver's name dialog") { profileShown(activity) }
        val rotated = AppRun.recreate()
        assertFalse(profileShown(rotated))
        assertEquals("transferToCardFinalPhase", AppRun.destination(rotated))
    }
}
