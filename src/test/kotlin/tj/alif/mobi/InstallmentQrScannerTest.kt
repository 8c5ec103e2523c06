package tj.alif.mobi

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.emv.qrcode.model.mpm.AdditionalDataField
import com.emv.qrcode.model.mpm.AdditionalDataFieldTemplate
import com.emv.qrcode.model.mpm.MerchantAccountInformationReservedAdditional
import com.emv.qrcode.model.mpm.MerchantAccountInformationTemplate
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.device.DeviceCamera
import stub.server.InstallmentRoutes
import stub.server.State
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.model.utils.SingleEventLD
import tj.alif.mobi.requisite.presentation.dialogs.PaymentConfirmBottomSheetDialog

/**
 * The TJ installment's limit card, "via QR code", opens the older fragment scanner of showqr
 * (QrScannerUzFragment -> QrScannerRoute -> QrViewModel): a code that is no link, phone or merchant QR is refused; a
 * merchant's no-billing QR read by the camera is looked up on the server and opens the merchant's payment, which pays an
 * amount with tiyins whole; the invoice such a QR names is bought on installment (invoice -> calculator -> issue).
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentQrScannerTest {
    /** A merchant's no-billing QR: tag 31 carries the no-billing mark, the store label the merchant, the terminal label the store. */
    private fun noBillingQr(merchant: String, store: String): String = MerchantPresentedMode().apply {
        setPayloadFormatIndicator("01")
        setPointOfInitiationMethod("11")
        addMerchantAccountInformation(MerchantAccountInformationTemplate("31", MerchantAccountInformationReservedAdditional("NA223496")))
        setMerchantCategoryCode("5411")
        setTransactionCurrency("860")
        setCountryCode("UZ")
        setMerchantName("Shop")
        setMerchantCity("Tashkent")
        setAdditionalDataField(AdditionalDataFieldTemplate().apply {
            setValue(AdditionalDataField().apply { setStoreLabel(merchant); setTerminalLabel(store) })
        })
    }.toString()

    /** Holds [text], printed as a QR code, in front of the phone's camera (a camera2 frame, as ML Kit reads). */
    private fun showCamera(text: String) {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360)
        val grey = ByteArray(m.width * m.height) { i -> if (m[i % m.width, i / m.width]) 0 else -1 }
        AppRun.waitFor("the camera") { DeviceCamera.show(m.width, m.height, grey, true) }
    }

    private fun shows(text: String): Boolean =
        AppRun.windows().any { w -> AppRun.nodes(w).any { text in AppRun.texts(it) } }

    private fun toolbarTitle(v: View): String? = when (v) {
        is CollapsingToolbarLayout -> v.title?.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { toolbarTitle(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aMerchantsQrOpensItsPayment() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001511", 1)
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 900_000)
        state.addQrTerminal("7701", "3120", "Chorsu Bazaar", "0.00")
        val activity = InstallmentTj.open("992900001511")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA) // the user allows the camera
        InstallmentTj.tapInList(activity.getString(R.string.nasia_via_qr_code))
        AppRun.waitFor("the scanner") { AppRun.destination(activity) == "qrScannerUzFragment" }

        showCamera("HELLO")
        AppRun.waitFor("the refusal") { shows(activity.getString(R.string.qr_scan_is_unsupported)) }
        AppRun.tap(activity.getString(R.string.got_it))

        showCamera(noBillingQr("3120", "S-15"))
        AppRun.waitFor("the merchant's payment", 30) { AppRun.destination(activity) == "noBillingPaymentFragment" }
        AppRun.idle()
        assertEquals("Chorsu Bazaar", toolbarTitle(activity.window.decorView))
    }

    /**
     * A merchant's no-billing QR paid an amount with tiyins from the wallet: the server takes the whole amount, tiyins and
     * all, and debits the wallet by it.
     */
    @Test
    fun aMerchantIsPaidAnAmountWithTiyins() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001514", 1)
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 900_000)
        state.setWalletBalance(user, "1000")
        state.addQrTerminal("7703", "3123", "Dehqon Bazaar", "0.00")
        val activity = InstallmentTj.open("992900001514")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        InstallmentTj.tapInList(activity.getString(R.string.nasia_via_qr_code))
        AppRun.waitFor("the scanner") { AppRun.destination(activity) == "qrScannerUzFragment" }

        showCamera(noBillingQr("3123", "S-18"))
        AppRun.waitFor("the merchant's payment", 30) { AppRun.destination(activity) == "noBillingPaymentFragment" }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager
        activity.findViewById<EditText>(R.id.amount_payment)!!.setText("620.50")
        val pay = activity.findViewById<Button>(R.id.paymentButton)!!
        AppRun.waitFor("the pay button") { pay.isEnabled }
        pay.performClick()
        val tag = PaymentConfirmBottomSheetDialog::class.java.name
        AppRun.waitFor("the confirmation") { host.findFragmentByTag(tag) != null }
        (host.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the payment sent", 30) { AppRun.server.log().any { "qr/no-billing/pay" in it && it.endsWith("200") } }

        assertEquals("the amount the server took", "620.50", user.transactions.last()["amount"])
        assertEquals("379.50", state.card(user, "w" + user.id)["balance"])
    }

    /** A merchant with no card or BML rights: the scanner asks for the profile and hands the purchase back to installment. */
    @Test
    fun aMerchantWithoutRightsReturnsToInstallment() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001512", 1)
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 900_000)
        state.addQrTerminal("7702", "3121", "Siyob Bazaar", "0.00")["rights"] = listOf<String>()
        val activity = InstallmentTj.open("992900001512")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        InstallmentTj.tapInList(activity.getString(R.string.nasia_via_qr_code))
        AppRun.waitFor("the scanner") { AppRun.destination(activity) == "qrScannerUzFragment" }

        showCamera(noBillingQr("3121", "S-16"))
        AppRun.waitFor("back on installment", 30) { AppRun.destination(activity) == "nasiyaFragment" }
        assertTrue(AppRun.server.log().any { "qr/no-billing/3121" in it && it.endsWith("200") })
    }

    /**
     * The invoice of a merchant's QR bought on installment: Forward, a term, "issue installment" with the date left as the
     * calculator opens it, today, which the server takes as the first payment's date.
     */
    @Test
    fun anInvoiceOnInstallmentIsFirstDueToday() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001513", 1)
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 900_000)
        InstallmentRoutes.addMerchant(state, 3122, "Varzob Bazaar", 7, "Markets", listOf("dushanbe"), listOf(3, 6))
        state.invoices["S-17"] = State.Invoice("Varzob Bazaar", "1200") // the open invoice at the store the QR names
        val activity = InstallmentTj.open("992900001513")
        // the scanner hands the invoice its QR names (noBillingQr("3122", "S-17")) back as a fragment result that nothing in
        // this build receives: it reaches installment's main screen as InstallmentFragment.onStart posts it
        LiveBus.nasiaEventLiveData.postValue(SingleEventLD(InvoiceListRequest(storeID = "S-17", merchantID = "3122", terminalID = "NA")))
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.tap("6")
        AppRun.tap(activity.getString(R.string.salom_conditions_issue_installment))
        AppRun.waitFor("the purchase sent", 30) { AppRun.server.log().any { "invoice/pay" in it } }
        @Suppress("UNCHECKED_CAST")
        val schedule = state.installmentCredits[user.id]?.singleOrNull()?.get("schedule") as List<Map<String, Any>>?
        assertEquals("the first payment's date the server took (none: it refused the date)", LocalDate.now(), schedule?.first()?.get("date"))
    }
}

/**
 * The invoice bought on installment ends on the success page, whose return-home button goes back to installment's main
 * screen: Back there leaves installment, not back to the finished purchase. A class of its own: a second app run in one
 * JVM can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentQrSuccessHomeTest {
    @Test
    fun backFromTheMainScreenAfterThePurchaseLeavesInstallment() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001515", 1)
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 900_000)
        InstallmentRoutes.addMerchant(state, 3124, "Shohmansur Bazaar", 7, "Markets", listOf("dushanbe"), listOf(3, 6))
        state.invoices["S-19"] = State.Invoice("Shohmansur Bazaar", "1200")
        val activity = InstallmentTj.open("992900001515")
        // the invoice the scanner hands back, as InstallmentFragment.onStart posts it (see anInvoiceOnInstallmentIsFirstDueToday)
        LiveBus.nasiaEventLiveData.postValue(SingleEventLD(InvoiceListRequest(storeID = "S-19", merchantID = "3124", terminalID = "NA")))
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.tap("6")
        AppRun.tap(activity.getString(R.string.salom_conditions_issue_installment))
        AppRun.waitFor("the purchase sent", 30) { AppRun.server.log().any { "invoice/pay" in it } }
        // the success page's return-home button, at the foot of its list
        val home = activity.getString(R.string.nasia_back_to_home_screen)
        InstallmentTj.tapInList(home)
        InstallmentTj.waitFor(activity, "the main screen") { home !in AppRun.texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        InstallmentTj.waitFor(activity, "installment left") { AppRun.destination(activity) != "nasiyaFragment" }
        assertFalse(home in AppRun.texts(activity))
    }
}
