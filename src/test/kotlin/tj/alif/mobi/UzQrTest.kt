package tj.alif.mobi

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.device.DeviceCamera

/** The UZ home's QR scanner (showqr) refuses a code it does not know, then pays a merchant's invoice. */
@RunWith(RobolectricTestRunner::class)
class UzQrTest {
    /** Holds [text], printed as a QR code, in front of the phone's camera (a camera2 frame, as ML Kit reads). */
    private fun showCamera(text: String) {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360)
        val grey = ByteArray(m.width * m.height) { i -> if (m[i % m.width, i / m.width]) 0 else -1 }
        AppRun.waitFor("the camera") { DeviceCamera.show(m.width, m.height, grey, true) }
    }

    /** Whether any window (the screen, its dialogs and sheets) shows a text that [test] accepts. */
    private fun shows(test: (String) -> Boolean): Boolean =
        AppRun.windows().any { w -> AppRun.nodes(w).any { n -> AppRun.texts(n).any(test) } }

    @Test
    fun aMerchantsInvoiceIsReadByQr() {
        val phone = "+998901234581"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val card = state.addCard(user, "8600123412345555", "Salary", "Uzcard", "250")
        state.invoices["5501"] = stub.server.State.Invoice("Chorsu Market", "120")
        val activity = AppRun.signedInUz(phone, "2580")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA) // the user allows the camera
        AppRun.tap(activity.getString(R.string.show_qr_home_title))

        // a code that is no link, phone or merchant QR is refused
        showCamera("HELLO")
        AppRun.waitFor("the refusal") { shows { it == activity.getString(R.string.qr_scan_is_unsupported) } }
        AppRun.waitFor("the refusal closed") {
            AppRun.clickable(activity.getString(R.string.alif_button_ok))?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            !shows { it == activity.getString(R.string.qr_scan_is_unsupported) }
        }
        // a link whose query ends in a bare key (no "=") is refused too, and the scanner goes on
        showCamera("https://pay.example/qr?ref=7&v")
        AppRun.waitFor("the link's refusal") { shows { it == activity.getString(R.string.qr_scan_is_unsupported) } }
        AppRun.waitFor("the link's refusal closed") {
            AppRun.clickable(activity.getString(R.string.alif_button_ok))?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            !shows { it == activity.getString(R.string.qr_scan_is_unsupported) }
        }

        showCamera("https://pay.example/qr?invoiceId=5501")
        AppRun.waitFor("the invoice", 30) { shows { it == "Chorsu Market" } && shows { it == "120" } }
        AppRun.tap("Salary")
        AppRun.tap(activity.getString(R.string.forward))
        // the confirmation names the server's amount and the card with its balance from the server
        AppRun.waitFor("the confirmation") { shows { it == "Salary (250 " + activity.getString(R.string.currency_uzs) + ")" } }
        assertTrue(shows { it == "120 " + activity.getString(R.string.currency_uzs) })
        AppRun.waitFor("the sheet up") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.getOrNull(SemanticsActions.Dismiss) != null } }
        // confirmed: the sheet's answer reaches the invoice screen, which pays; the result shows, the server's invoice is paid
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the paid result") { AppRun.clickable(activity.getString(R.string.return_to_main)) != null && shows { it == "Chorsu Market" } }
        assertTrue(state.invoices["5501"]!!.paid)
        assertEquals(0, BigDecimal("130").compareTo(BigDecimal(state.card(user, card["id"].toString())["balance"].toString())))
    }
}
