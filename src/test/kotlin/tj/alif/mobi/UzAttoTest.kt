package tj.alif.mobi

import android.Manifest
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stub.device.DeviceCamera
import stub.server.AttoRoutes
import stub.server.HomeContentRoutes

/** The UZ shell's transit (uzatto's AttoScreen: the subway, its map, a ticket kept offline; the bus fare; a transit card's top-up) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UzAttoTest {
    private fun texts() = AppRun.windows().flatMap { AppRun.nodes(it) }.flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Each part shows within some text (or content description) on screen. */
    private fun shown(vararg parts: String) = texts().let { t -> parts.all { p -> t.any { p in it } } }

    private fun nodes() = AppRun.windows().flatMap { AppRun.nodes(it) }

    /** Types into the newest text field. */
    private fun type(text: String) {
        nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    /**
     * Opens the payment-method sheet from the selected method's row, once the row shows a method: the screen hands
     * its sheet the cards it holds at the tap, and sets them together with that method.
     */
    private fun openMethods() {
        AppRun.waitFor("the method row showing a method") {
            nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "selectionCards" && AppRun.texts(it).isNotEmpty() }
        }
        nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) == "selectionCards" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A UZ user signed in on the server's UZ home, whose services row holds the transit banner (added once per server), opens the transit screen. */
    private fun openAtto(phone: String): android.app.Activity {
        val state = AppRun.server.state()
        state.setPin(state.createUser(phone, 2), "2580")
        if (state.banners.none { it["key"] == "attoPayment" }) HomeContentRoutes.addBanner(state, "attoPayment", "services", "")["title"] = "Bus and subway"
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap("Bus and subway")
        return activity
    }

    private fun openSubway(phone: String): android.app.Activity {
        val activity = openAtto(phone)
        AppRun.tap(activity.getString(R.string.atto_payForTheSubway))
        AppRun.waitFor("the stations") { shown("Olmazor") }
        return activity
    }

    /** The subway map from the stations' top bar (its map icon: the topmost clickable without text on the right). */
    @Test
    fun subwayMapFromTheStations() {
        val activity = openSubway("+998901234582")
        fun mapIcon() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            AppRun.texts(it).isEmpty() && it.boundsInWindow.left > 200f }.minByOrNull { it.boundsInWindow.top }
        AppRun.waitFor("the map icon") { mapIcon() != null }
        mapIcon()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.waitFor("the subway map") { shown(activity.getString(R.string.atto_subway_map)) && !shown("Olmazor") }
    }

    /** Holds [text], printed as a QR code, in front of the phone's camera (a camera2 frame, as ML Kit reads). */
    private fun showCamera(text: String) {
        val m = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 360, 360)
        val grey = ByteArray(m.width * m.height) { i -> if (m[i % m.width, i / m.width]) 0 else -1 }
        AppRun.waitFor("the camera") { DeviceCamera.show(m.width, m.height, grey, true) }
    }

    /**
     * The bus fare: "Pay for the bus" opens the scanner, whose camera reads the validator's QR; the server names the
     * route, the bus and the fare; the card chosen pays it after the confirmation; the receipt shows the server's
     * ticket, and the server takes the fare from the card.
     */
    @Test
    fun busFarePaidFromTheValidatorsQr() {
        val state = AppRun.server.state()
        val user = state.createUser("+998901234585", 2)
        val card = state.addCard(user, "8600444455558888", "Salary", "Uzcard", "5000")
        AttoRoutes.addBusValidator(state, "atto-bus-0077", "Route 51", "01 A 777 AA", "140000")
        val activity = openAtto("+998901234585")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA) // the user allows the camera
        AppRun.tap(activity.getString(R.string.atto_payForTheBus))
        showCamera("atto-bus-0077")
        AppRun.waitFor("the bus from the server", 30) { shown("Route 51", "01 A 777 AA") && texts().any { it.filter(Char::isDigit) == "1400" } }
        AppRun.tap("Salary")
        val forward = activity.getString(R.string.forward)
        AppRun.waitFor("forward enabled") { AppRun.clickable(forward)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(forward)
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the ticket kept") { state.transitTickets.any { it["userId"] == user.id } }
        val ticket = state.transitTickets.single { it["userId"] == user.id }
        AppRun.waitFor("the receipt") { shown("№ " + ticket["id"], activity.getString(R.string.atto_route_number), "Route 51") }
        assertEquals("bus", ticket["kind"])
        assertEquals("3600.00", state.card(user, card["id"].toString())["balance"])
    }

    /**
     * The subway ticket while offline: the ticket bought, its QR stays on screen when the network is lost (the shell
     * opens the offline screen anywhere else); leaving it opens the offline screen, which goes when the network returns.
     */
    @Test
    fun subwayTicketKeptOffline() {
        val state = AppRun.server.state()
        val user = state.createUser("+998901234586", 2)
        state.addCard(user, "8600444455559999", "Salary", "Uzcard", "5000")
        val activity = openSubway("+998901234586")
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(cm).networkCallbacks.size
        AppRun.tap("Olmazor")
        AppRun.waitFor("the fare") { texts().any { it.filter(Char::isDigit).startsWith("1700") } }
        openMethods()
        AppRun.waitFor("the card sheet") { AppRun.clickable("***9999 • Salary") != null }
        AppRun.tap("***9999 • Salary")
        AppRun.waitFor("the card taken") { shown("***9999 • Salary") }
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the ticket's QR") { shown(activity.getString(R.string.return_to_main), "qrCode") }
        // the ticket screen watches the network with a callback of its own, which the device tells of its network
        AppRun.waitFor("the ticket screen's network callback") { shadowOf(cm).networkCallbacks.size > callbacks }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        AppRun.idle()
        val offline = activity.getString(R.string.offline_mode_title)
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        repeat(20) { AppRun.idle(); Thread.sleep(50) }
        AppRun.waitFor("the ticket kept offline") { shown("qrCode", "Olmazor") && !shown(offline) }
        AppRun.tap(activity.getString(R.string.return_to_main))
        AppRun.waitFor("the offline screen") { shown(offline) }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        AppRun.waitFor("the ticket again") { !shown(offline) && shown("qrCode", "Olmazor") }
    }

    /**
     * A subway ticket to Olmazor: the empty wallet, chosen on the card sheet, is refused for the fare (the button off);
     * the card chosen next pays it, the server takes the fare and keeps the ticket, whose QR screen the app shows.
     */
    @Test
    fun subwayTicketBoughtFromACard() {
        val state = AppRun.server.state()
        val user = state.createUser("+998901234583", 2)
        val card = state.addCard(user, "8600444455556666", "Salary", "Uzcard", "5000")
        val activity = openSubway("+998901234583")
        AppRun.tap("Olmazor")
        AppRun.waitFor("the fare") { texts().any { it.filter(Char::isDigit).startsWith("1700") } }
        openMethods()
        AppRun.waitFor("the card sheet") { AppRun.clickable("Wallet") != null }
        AppRun.tap("Wallet")
        AppRun.waitFor("the wallet refused") { shown(activity.getString(R.string.salom_has_no_limit)) }
        assertTrue(SemanticsProperties.Disabled in AppRun.clickable(activity.getString(R.string.payment))!!.config)
        openMethods()
        AppRun.tap("***6666 • Salary")
        AppRun.waitFor("the card taken") { !shown(activity.getString(R.string.salom_has_no_limit)) }
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the ticket's QR") { shown(activity.getString(R.string.return_to_main)) && shown("Olmazor") }
        val ticket = state.transitTickets.single { it["userId"] == user.id }
        assertEquals(card["id"], ticket["account"])
        assertEquals("3300.00", state.card(user, card["id"].toString())["balance"])
    }

    /**
     * A transit card topped up from the transit screen: a number the server doesn't know is refused, the card's balance
     * shown, the amount sent from a card with the SMS code; the server adds it to the transit card.
     */
    @Test
    fun transitCardToppedUpFromACard() {
        val state = AppRun.server.state()
        val user = state.createUser("+998901234584", 2)
        val card = state.addCard(user, "8600444455557777", "Salary", "Uzcard", "50000")
        val transit = AttoRoutes.addTransitCard(state, "9860123412341234", 3000)
        val activity = openAtto("+998901234584")
        AppRun.tap(activity.getString(R.string.atto_topUptheATTO))
        AppRun.waitFor("the card field") { nodes().any { SemanticsActions.SetText in it.config } }
        type("9860000000000000")
        AppRun.waitFor("the unknown card refused") { shown("The transit card is not found") }
        type("986012341234123") // a number cut short lets the check run again
        type("9860123412341234")
        AppRun.waitFor("the transit card's balance") { shown(activity.getString(R.string.balance_cards)) && !shown("The transit card is not found") }
        AppRun.tap(activity.getString(R.string.forward))
        openMethods()
        AppRun.tap("***7777 • Salary")
        AppRun.waitFor("the sender's card") { shown("***7777 • Salary") && !shown(activity.getString(R.string.deposits_between_accounts_withdrawal_account)) }
        type("2000")
        AppRun.tap(activity.getString(R.string.next))
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the SMS code screen") { shown(activity.getString(R.string.enter_pin_otp)) }
        // the amount screen's field stays composed while the code screen comes in
        AppRun.waitFor("the code field alone") { nodes().count { SemanticsActions.SetText in it.config } == 1 }
        type(state.lastCode("+998901234584")!!)
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the result") { shown(activity.getString(R.string.return_to_main)) }
        assertEquals(5000L, transit["balance"])
        assertEquals("48000.00", state.card(user, card["id"].toString())["balance"])
    }
}
