package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A card is ordered from the card list (the offer, the order form with a pickup point, the invoice paid
 * from a card); the server holds the order and its paid invoice. Back home, the order shows its status from the card list.
 */
@RunWith(RobolectricTestRunner::class)
class CardOrderTest {

    @Test
    fun orderACardAndPayIt() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000904", 1)
        user.verified = true
        user.lastName = "Karimov"
        val card = state.addCard(user, "4444555566661111", "Salary", "Classic", "500")
        state.addCard(user, "4444555566662222", "Travel", "Classic", "75")
        val activity = AppRun.signedIn("992900000904", "Nodir")

        // the offer: the Mastercard page opens on the first card offered
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.waitFor("the card list") { AppRun.destination(activity) == "cardAllScreen" }
        AppRun.tap(activity.getString(R.string.visa_order_panel_title))
        AppRun.waitFor("the order flow") { AppRun.destination(activity) == "visaOrderContainer" }
        AppRun.tap(activity.getString(R.string.salom_order_now))

        // the form: the profile's names, pickup at the first point of the first city
        AppRun.tap(activity.getString(R.string.to_order))
        AppRun.waitFor("the order on the server") { user.cardOrders.size == 1 }
        val order = user.cardOrders[0]
        assertEquals("mc_platinum", order["cardType"])
        assertEquals(1, order["deliveryId"])

        // the invoice paid from the salary card (the wallet, listed first, is empty)
        AppRun.tap("SALARY")
        AppRun.tap(activity.getString(R.string.visa_order_success_pay_success_button_title))
        AppRun.waitFor("the invoice paid") { state.invoices[order["invoiceId"].toString()]?.paid == true }
        assertEquals(0, java.math.BigDecimal("350.00").compareTo(java.math.BigDecimal(state.card(user, card["id"].toString())["balance"].toString())))

        // the success page leads home, where the card list shows the order and opens its status
        AppRun.waitFor("the success page") { AppRun.texts(activity).contains(activity.getString(R.string.iden_success_text)) }
        AppRun.tap(activity.getString(R.string.reset_pin_exit))
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.waitFor("the card list") { AppRun.destination(activity) == "cardAllScreen" }
        AppRun.tap("Being issued")
        // paid, for pickup: the status offers the pickup point on the map
        AppRun.waitFor("the order's status") { AppRun.destination(activity) == "visaOrderContainer" && "Order placed" in AppRun.texts(activity) }
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.visa_application_detailed_openMap)))
    }

    /**
     * A classic Visa ordered with a secret question (asked while the client has none on the server) by a client
     * whose passport has expired. The answer is sent once and the passport's upload opens; Back from it leads to the
     * order form, which stays.
     */
    @Test
    fun backFromAClassicOrderWithASecretKeyStaysOnTheForm() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000905", 1)
        user.verified = true
        user.lastName = "Karimov"
        user.config["passportExpired"] = true
        state.addCard(user, "4444555566663333", "Salary", "Classic", "500")
        val activity = AppRun.signedIn("992900000905", "Nodir")

        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.waitFor("the card list") { AppRun.destination(activity) == "cardAllScreen" }
        AppRun.tap(activity.getString(R.string.visa_order_panel_title))
        AppRun.waitFor("the order flow") { AppRun.destination(activity) == "visaOrderContainer" }
        AppRun.tap("VISA")
        AppRun.waitFor("the classic card's page") { activity.getString(R.string.visa_virtual_info) in AppRun.texts(activity) }
        AppRun.tap(activity.getString(R.string.salom_order_now))

        // the form asks the secret question; the answer is posted for the order, then the passport's upload opens
        val toOrder = activity.getString(R.string.to_order)
        val upload = activity.getString(R.string.passport_upload)
        PayScreen.typeCompose("Rudaki school")
        AppRun.tap(toOrder)
        AppRun.waitFor("the answer on the server") { user.cardOrders.firstOrNull()?.containsKey("secretHash") == true }
        AppRun.waitFor("the passport's upload alone") { AppRun.texts(activity).let { upload in it && toOrder !in it } }

        // Back: the form again, and it stays there; the answer is not sent again
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor("the order form") { toOrder in AppRun.texts(activity) }
        var frames = 0
        AppRun.waitFor("the form to settle") { ++frames > 40 }
        assertFalse("Back led forward to the upload again", upload in AppRun.texts(activity))
        assertTrue(toOrder in AppRun.texts(activity))
        assertEquals(1, AppRun.server.log().count { it.startsWith("POST ") && "card-orders/secretCode ->" in it })
    }
}
