/*
 * Runs the signed-in app against the stub server's shared state and checks what the transfer hub's
 * favourites lead to. Each test seeds users, cards and favourite maps into that state before
 * signing in, so the server lists them on first load. It then delivers a transfer-section push to
 * reach the hub and taps a favourite by its title. From there it follows the screens by navigation
 * destination names. Finally it asserts balances read back from the same state the server changed.
 */
package tj.alif.mobi

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.State

/**
 * The hub's favourites row lists the server's favourites and autopayments; a card favourite
 * opens "To a card" (TransferToCardInitialPhase), which checks the card and hands it to the amount screen; a favourite
 * kept by the receiver's phone (phoneToken) finds the receiver's card by that phone and pays it; a Uzbek mobile number
 * typed into its card field moves to the phone field (the phone tab).
 */
@RunWith(RobolectricTestRunner::class)
class TransferHubFavouritesTest {
    /**
     * The server's state is shared with AppRun's app run, so every seeding call must come before
     * signedIn for the first loads to see it.
     */
    private val state = AppRun.server.state()

    @Test
    fun aCardFavouriteFromTheHubIsPaidThroughToACard() {
        val sender = state.createUser("992900001501", 1)
        state.setWalletBalance(sender, "500")
        val receiver = state.createUser("992900001502", 1).also { it.firstName = "Nodira"; it.lastName = "Rahimova" }
        state.addCard(receiver, "5555555555554444", "0")
        // The favourite's payeeAccount is the card added just above, so the app's card check finds
        // its owner and shows "Nodira Rahimova", which the wait below looks for.
        state.favorites(sender).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("id" to 91, "uuid" to "fav-91",
            "title" to "Nodira's card", "payeeAccount" to "5555555555554444", "operationType" to "transfer", "amount" to 5000,
            "order" to 0, "categoryId" to 0, "type" to "")))
        // The autopayment only has to appear as "Rent" in the favourites row; the wait below needs
        // both it and the card favourite before tapping.
        state.rentAutoPayment(sender, 7, "900000001")
        val activity = AppRun.signedIn("992900001501", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        // Delivering the push as a new intent opens the hub the way tapping the notification
        // would; the hub wait gets a longer limit (40) because the push is handled only once home
        // is ready.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        AppRun.waitFor("the favourites row") { Transfer.shown("Nodira's card") && Transfer.shown("Rent") }

        AppRun.tap("Nodira's card")
        AppRun.waitFor("the card checked") { AppRun.destination(activity) == "transferToCardFragment" && Transfer.views().any { it is TextView && it.text == "Nodira Rahimova" } }
        // Takes the last view with this id, since views() may list more than one continue button.
        val next = Transfer.views().last { it.id == R.id.continueBtn }
        // The button is held until it is enabled, which is checked before it is clicked.
        AppRun.waitFor("the continue button") { next.isEnabled }
        next.performClick(); AppRun.idle()
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "transferToCardFinalPhase" }
        Transfer.typeView(activity, R.id.amountPayment, "50")
        val button = activity.findViewById<View>(R.id.transfer)!!
        // Clicking waits until the payment methods are listed as well as the button being enabled.
        AppRun.waitFor("the transfer button") { button.isEnabled && Transfer.methodsListed() }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the confirmation") { Transfer.views().any { it.id == R.id.paymentButton } }
        Transfer.views().last { it.id == R.id.paymentButton }.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "transferMoneySuccessFragment" }
        // 500 in the wallet minus the 50 typed gives "450.00"; nothing beyond the amount is
        // debited on this path.
        assertEquals("450.00", state.wallet(state.user("992900001501"))["balance"])
        // The receiver has only the card seeded above, so cards.last() is that card: 0 plus 50
        // gives "50.00".
        assertEquals("50.00", state.user("992900001502").cards.last()["balance"])
    }

    @Test
    fun aFavouriteByPhoneFindsTheReceiversCardAndPaysIt() {
        val sender = state.createUser("992900001601", 1)
        state.setWalletBalance(sender, "500")
        val receiver = state.createUser("992900001602", 1).also { it.firstName = "Farrukh"; it.lastName = "Saidov" }
        state.addCard(receiver, "4111111111111111", "0")
        // Here payeeAccount is the receiver's phone and destAddressMethod is phoneToken, so the
        // app looks up the receiver's card by phone instead of opening the card check.
        state.favorites(sender).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("id" to 92, "uuid" to "fav-92",
            "title" to "Farrukh by phone", "payeeAccount" to "992900001602", "payeeAccountName" to "411111******1111",
            "destAddressMethod" to "phoneToken", "operationType" to "transfer", "amount" to 0, "order" to 0, "categoryId" to 0, "type" to "")))
        val activity = AppRun.signedIn("992900001601", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        AppRun.waitFor("the favourites row") { Transfer.shown("Farrukh by phone") }

        AppRun.tap("Farrukh by phone")
        // The tap goes straight to the amount screen; the longer limit covers the lookup by phone.
        AppRun.waitFor("the card found by phone", 40) { AppRun.destination(activity) == "transferToCardFinalPhase" }
        Transfer.typeView(activity, R.id.amountPayment, "30")
        val button = activity.findViewById<View>(R.id.transfer)!!
        AppRun.waitFor("the transfer button") { button.isEnabled && Transfer.methodsListed() }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the confirmation") { Transfer.views().any { it.id == R.id.paymentButton } }
        Transfer.views().last { it.id == R.id.paymentButton }.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "transferMoneySuccessFragment" }
        // 500 minus 30 gives "470.00", and the receiver's only card goes from 0 to "30.00".
        assertEquals("470.00", state.wallet(state.user("992900001601"))["balance"])
        assertEquals("30.00", state.user("992900001602").cards.last()["balance"])
    }

    @Test
    fun aUzMobileNumberTypedAsACardMovesToThePhoneField() {
        val sender = state.createUser("992900001701", 1)
        // No receiver or wallet balance is seeded, because this test only types into the card
        // field and never pays.
        state.favorites(sender).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("id" to 93, "uuid" to "fav-93",
            "title" to "Some card", "payeeAccount" to "5555555555554444", "operationType" to "transfer", "amount" to 0,
            "order" to 0, "categoryId" to 0, "type" to "")))
        val activity = AppRun.signedIn("992900001701", "Ali")
        val push = """{"title":"Transfers","message":"Send money","category":"OpenUISection","sectionName":"transfer"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the hub", 40) { AppRun.destination(activity) == "transferCategoryFragment" }
        AppRun.waitFor("the favourites row") { Transfer.shown("Some card") }
        AppRun.tap("Some card")
        AppRun.waitFor("To a card") { AppRun.destination(activity) == "transferToCardFragment" }

        // "99890" is typed into the card number field; the wait below passes only when the phone
        // number field holds exactly these characters.
        Transfer.typeView(activity, R.id.cardNumber, "99890")
        AppRun.waitFor("the number in the phone field") { (Transfer.views().last { it.id == R.id.phoneNumber } as TextView).text.toString() == "99890" }
    }
}

/** The user's monthly "Rent" autopayment of 300 TJS from the wallet to [wallet], as the server lists it. */
internal fun State.rentAutoPayment(user: State.User, id: Int, wallet: String) =
    autoPayments(user).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("id" to id, "paymentName" to "Rent",
        "amount" to 30000, "frequency" to "monthly", "currency" to "TJS", "icon" to "rent.png", "iconHost" to "",
        "createdAt" to "2026-01-01T10:00:00", "nextPaymentDate" to "2099-01-01T10:00:00", "allowOverdraft" to false,
        "transactionParam" to mapOf("destAccount" to wallet, "destAccountGate" to "mobi", "destAccountType" to "wallet",
            "providerId" to 0, "sourceAccount" to "", "sourceAccountName" to "", "sourceAccountGate" to "", "sourceAccountType" to "wallet"))))
