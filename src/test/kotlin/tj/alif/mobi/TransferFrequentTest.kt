package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The server's frequent transfers (frequenttransfers) listed in the card transfer; one opens the transfer
 * to its card. The menu's Delete asks first, and only "Yes" deletes the transfer.
 */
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
        // and one to another card, deleted from the list below
        val other = state.addTransaction(sender, state.wallet(sender)["id"].toString(), "-10.00", "Transfer to 411111******1111").apply { putAll(mapOf(
            "operationType" to "transfer", "destAccount" to "4111111111111111", "destAccountType" to "card", "destAddressMethod" to "pan",
            "destAccountName" to "Farrukh Aliev", "destAccountDisplayName" to "411111******1111")) }
        fun deletes() = AppRun.server.log().count { it.startsWith("DELETE ") && "frequentTransfer/${other["transactionId"]} " in it }
        val activity = AppRun.signedIn("992900001401", "Ali")
        AppRun.tap("To a card")
        AppRun.waitFor("the frequent transfer") { AppRun.destination(activity) == "transferToCardContainer" && Transfer.shown("Zarina Karimova") }

        // the other transfer's menu: Delete opens the confirmation and sends nothing; "Yes" deletes it
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        AppRun.waitFor("the other transfer") { AppRun.clickable("Farrukh Aliev") != null }
        // the row's menu icon: the one clickable inside the row
        val menu = AppRun.clickable("Farrukh Aliev")!!.all().drop(1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.tap(activity.getString(R.string.delete))
        AppRun.waitFor("the confirmation (or a delete sent at once)") { Transfer.shown(activity.getString(R.string.delete_template)) || deletes() > 0 }
        assertEquals(0, deletes())
        assertFalse(other.containsKey("frequentDeleted"))
        AppRun.tap(activity.getString(R.string.yes))
        AppRun.waitFor("the transfer deleted") { other["frequentDeleted"] == true && !Transfer.shown("Farrukh Aliev") }
        assertEquals(1, deletes())

        AppRun.tap("Zarina Karimova")
        AppRun.waitFor("the amount screen for its card") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        assertTrue(Transfer.views().any { it is android.widget.TextView && it.text.toString().endsWith("4444") })
    }
}
