/*
 * Tests the home screen's wallet transfer. toWallet seeds a sender wallet of 500, signs in and
 * taps the wallet tile. Each test then types a local number and reads Compose semantics through
 * forwardEnabled to decide whether forward can be pressed. The success path goes through the
 * amount, confirmation and result screens, then checks both wallets on the server state. The
 * refusal path expects the invite sheet instead.
 */
package tj.alif.mobi

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A transfer to another user's wallet from home (TransferToMobiContainer); the server moves the amount. */
@RunWith(RobolectricTestRunner::class)
class TransferWalletTest {
    private val state = AppRun.server.state()

    /** Signs in a user with 500 in the wallet and opens the wallet transfer from home's transfer tiles. */
    private fun toWallet(phone: String): FragmentActivity {
        state.setWalletBalance(state.createUser(phone, 1), "500")
        val activity = AppRun.signedIn(phone, "Ali")
        AppRun.tap("To a wallet")
        AppRun.waitFor("the wallet transfer") { AppRun.destination(activity) == "transferToMobiContainer" }
        return activity
    }

    /**
     * Is true only when a clickable node with the forward text exists and lacks the Disabled
     * property; a missing node gives null, and null == false is false.
     */
    private fun forwardEnabled(activity: FragmentActivity) =
        AppRun.clickable(activity.getString(R.string.forward))?.config?.contains(SemanticsProperties.Disabled) == false

    @Test
    fun aWalletTransferMovesTheAmount() {
        val receiver = state.createUser("992900001022", 1).also { it.firstName = "Bahrom"; it.lastName = "Saidov" }
        val activity = toWallet("992900001021")
        Transfer.type("900001022") // a local number: the field puts +992 before it
        // Waits for the holder's name and an enabled forward button together, so the tap below
        // does not land on a disabled button.
        AppRun.waitFor("the wallet's holder") { Transfer.shown("Bahrom Saidov") && forwardEnabled(activity) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "topUpToAlifMobiSecondFragment" }
        Transfer.typeView(activity, R.id.amountPayment, "120")
        val button = activity.findViewById<View>(R.id.continueBtn)!!
        AppRun.waitFor("the continue button") { button.isEnabled }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the confirmation") { Transfer.views().any { it.id == R.id.paymentButton } }
        Transfer.views().last { it.id == R.id.paymentButton }.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentSuccessFragment" }

        // The sender's 500 less 120 leaves 380.00, and the receiver, given no balance here, holds
        // exactly the 120.00 sent.
        assertEquals("380.00", state.wallet(state.user("992900001021"))["balance"])
        assertEquals("120.00", state.wallet(receiver)["balance"])
    }

    @Test
    fun aNumberWithoutAWalletIsRefused() {
        val activity = toWallet("992900001023")
        Transfer.type("900009999")
        AppRun.waitFor("the invite sheet") { Transfer.shown(activity.getString(R.string.invite_contact_to_mobi_title)) }
        assertFalse(forwardEnabled(activity))
    }
}
