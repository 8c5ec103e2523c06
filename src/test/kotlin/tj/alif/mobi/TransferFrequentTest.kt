package tj.alif.mobi

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 10, job 8: the server's frequent transfers (frequenttransfers) listed in the card transfer; one opens the transfer to its card. */
@RunWith(RobolectricTestRunner::class)
class TransferFrequentTest {
    private val state = AppRun.server.state()

    @Test
    fun aFrequentTransferOpensTheTransferToItsCard() {
        val sender = state.createUser("992900001401", 1)
        state.setWalletBalance(sender, "500")
        val receiver = state.createUser("992900001402", 1).also { it.firstName = "Zarina"; it.lastName = "Karimova" }
        state.addCard(receiver, "5555555555554444", "0")
        // a past transfer to the receiver's card, as TransferRoutes records one
        state.addTransaction(sender, state.wallet(sender)["id"].toString(), "-40.00", "Transfer to 555555******4444").putAll(mapOf(
            "operationType" to "transfer", "destAccount" to "5555555555554444", "destAccountType" to "card", "destAddressMethod" to "pan",
            "destAccountName" to "Zarina Karimova", "destAccountDisplayName" to "555555******4444"))
        val activity = AppRun.signedIn("992900001401", "Ali")
        AppRun.tap("To a card")
        AppRun.waitFor("the frequent transfer") { AppRun.destination(activity) == "transferToCardContainer" && Transfer.shown("Zarina Karimova") }
        AppRun.tap("Zarina Karimova")
        AppRun.waitFor("the amount screen for its card") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        assertTrue(Transfer.views().any { it is android.widget.TextView && it.text.toString().endsWith("4444") })
    }
}
