/*
 * Drives the QR scanner by feeding generated codes to the device camera and follows each code
 * through the app's payment, cash-out and withdrawal screens against the test server. Each test
 * seeds server state (QR or cash terminals, users, balances, verification) and opens the scanner
 * with the camera permission granted. It then shows a code built with the EMV library and waits on
 * navigation destinations and on-screen texts. Balances and terminal cash are read back from the
 * server state after each flow, so amounts, commissions and refusals are checked where they land,
 * not only on screen.
 */
package tj.alif.mobi

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.emv.qrcode.model.mpm.AdditionalDataField
import com.emv.qrcode.model.mpm.AdditionalDataFieldTemplate
import com.emv.qrcode.model.mpm.MerchantAccountInformationReservedAdditional
import com.emv.qrcode.model.mpm.MerchantAccountInformationTemplate
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.device.DeviceCamera
import stub.server.HomeContentRoutes
import tj.alif.mobi.cashout.presentation.withdrawalscash.WithdrawalsCashFragment

/** A merchant's QR code read by the camera is paid, a cash-out terminal's pays out, a cash register's pays a withdrawal; a code whose checksum is wrong is refused; the cash register tab's manual opens. */
@RunWith(RobolectricTestRunner::class)
class QrPaymentTest {
    /** An EMV merchant-presented QR text for a merchant terminal, as a merchant prints it (CRC included). */
    private fun merchantQr(terminal: String, name: String): String = MerchantPresentedMode().apply {
        // Format 01 and initiation method 11 are shared with the register code; the terminal code
        // uses 12.
        setPayloadFormatIndicator("01")
        setPointOfInitiationMethod("11")
        addMerchantAccountInformation(MerchantAccountInformationTemplate("31", MerchantAccountInformationReservedAdditional("tj.merchant")))
        setMerchantCategoryCode("5814")
        setTransactionCurrency("972")
        setCountryCode("TJ")
        setMerchantName(name)
        setMerchantCity("Dushanbe")
        setAdditionalDataField(AdditionalDataFieldTemplate().apply {
            // The terminal label matches the first argument the tests pass to addQrTerminal; the
            // bill number is the same for every merchant code.
            setValue(AdditionalDataField().apply { setTerminalLabel(terminal); setBillNumber("B17") })
        })
    }.toString()

    /** A cash-out terminal's QR: its nested tag 31 names the terminal kind (M3014721) and the terminal's address. */
    private fun terminalQr(terminal: String, name: String, amount: String): String = MerchantPresentedMode().apply {
        setPayloadFormatIndicator("01")
        setPointOfInitiationMethod("12")
        addMerchantAccountInformation(MerchantAccountInformationTemplate("31",
            MerchantAccountInformationReservedAdditional("M3014721").apply { addPaymentNetworkSpecific("01", "Rudaki 10") }))
        setMerchantCategoryCode("6011")
        setTransactionCurrency("972")
        // Only the terminal code carries an amount; the fractional test relies on this field to
        // send 150.50.
        setTransactionAmount(amount)
        setCountryCode("TJ")
        setMerchantName(name)
        setMerchantCity("Dushanbe")
        setAdditionalDataField(AdditionalDataFieldTemplate().apply {
            setValue(AdditionalDataField().apply { setTerminalLabel(terminal); setBillNumber("C42") })
        })
    }.toString()

    /** A cash register's QR: its nested tag 31 names the register kind (C1543857) and its address; the store label names the register. */
    private fun cashRegisterQr(register: String, office: String): String = MerchantPresentedMode().apply {
        setPayloadFormatIndicator("01")
        setPointOfInitiationMethod("11")
        addMerchantAccountInformation(MerchantAccountInformationTemplate("31",
            MerchantAccountInformationReservedAdditional("C1543857").apply { addPaymentNetworkSpecific("01", "Somoni 5") }))
        setMerchantCategoryCode("6010")
        setTransactionCurrency("972")
        setCountryCode("TJ")
        setMerchantName(office)
        setMerchantCity("Khujand")
        // The register is named by the store label, not the terminal label, and this code carries
        // no amount.
        setAdditionalDataField(AdditionalDataFieldTemplate().apply { setValue(AdditionalDataField().apply { setStoreLabel(register) }) })
    }.toString()

    /** Holds [text], printed as a QR code, in front of the phone's camera. */
    private fun showCamera(text: String) {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360)
        // Row-major greyscale frame: index i is pixel (i % width, i / width); a set module is 0
        // (black) and any other is -1, which as an unsigned byte is 255 (white).
        val grey = ByteArray(m.width * m.height) { i -> if (m[i % m.width, i / m.width]) 0 else -1 }
        // The show call is the wait's condition, so the frame is offered again on each poll until
        // show returns true.
        AppRun.waitFor("the camera") { DeviceCamera.show(m.width, m.height, grey) }
    }

    /** Whether [v] or a view inside it shows [text]. */
    private fun shows(v: View, text: String): Boolean = v.isShown && (v is TextView && v.text.toString() == text ||
        v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) })

    /** Whether any window (the screen, its dialogs) shows [text]. */
    private fun onScreen(text: String): Boolean = AppRun.windows().any { shows(it, text) }

    /**
     * Signs in, grants the camera and taps the home QR entry; every scanner test in this class
     * starts here.
     */
    private fun openScanner(phone: String): androidx.fragment.app.FragmentActivity {
        val activity = AppRun.signedIn(phone, "Nigora")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA) // the user allows the camera
        AppRun.tap(activity.getString(R.string.home_qr_scanner))
        AppRun.waitFor("the scanner") { AppRun.destination(activity) == "qrScannerFragment" }
        return activity
    }

    @Test
    fun aMerchantQrIsReadAndPaid() {
        val state = AppRun.server.state()
        // Terminal 4501 is the label the QR shown below carries, which links the scanned code to
        // this server entry.
        state.addQrTerminal("4501", "M-88", "Rohat Tea House", "0.00")
        val activity = openScanner("992900001201")
        val user = state.user("992900001201")
        // The wallet is the card whose id is "w" followed by the user's id, as the balance checks
        // below read it.
        state.setWalletBalance(user, "500")
        showCamera(merchantQr("4501", "Rohat Tea House"))
        AppRun.waitFor("the payment screen") { AppRun.destination(activity) == "qrPaymentFragment" }
        AppRun.waitFor("the merchant") { "Rohat Tea House" in AppRun.texts(activity) }
        val amount = activity.findViewById<EditText>(R.id.amount)!!
        amount.requestFocus()
        amount.setText("120")
        val pay = activity.findViewById<Button>(R.id.paymentButton)!!
        // The pay button is polled rather than checked at once, since it becomes enabled only
        // after the amount is taken in.
        AppRun.waitFor("the pay button") { pay.isEnabled }
        pay.performClick()
        AppRun.idle()
        // The pay button opens a confirmation sheet found by its fragment tag; the payment starts
        // from the sheet's own button of the same id.
        AppRun.waitFor("the confirmation") { activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") as androidx.fragment.app.DialogFragment
        sheet.requireView().findViewById<View>(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the paid screen") { AppRun.destination(activity) == "qrPaymentSuccessFragment" }
        AppRun.waitFor("the paid amount") { AppRun.texts(activity).any { it.startsWith("120") } && "Rohat Tea House" in AppRun.texts(activity) }
        println("QRPAY: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        AppRun.waitFor("the way home") { activity.findViewById<Button>(R.id.btnGoToMain)?.isShown == true }
        activity.findViewById<Button>(R.id.btnGoToMain)!!.performClick()
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }

        // Worked numbers: the wallet's 500 minus the 120 paid leaves 380.00, and the last
        // transaction names the merchant with 120.00.
        assertEquals("380.00", state.card(user, "w" + user.id)["balance"])
        val tx = user.transactions.last()
        assertEquals("Rohat Tea House", tx["destAccountName"])
        assertEquals("120.00", tx["amount"])

        // a link whose query ends in a bare key (no "=") is refused as unsupported; the scanner goes on
        AppRun.tap(activity.getString(R.string.home_qr_scanner))
        AppRun.waitFor("the scanner again") { AppRun.destination(activity) == "qrScannerFragment" }
        // The query ends in a bare "v" with no value; the scanner must show the unsupported
        // message and stay put.
        showCamera("https://example.tj/shop?ref=7&v")
        AppRun.waitFor("the link's refusal") { onScreen(activity.getString(R.string.qr_scan_is_unsupported)) }
        assertEquals("qrScannerFragment", AppRun.destination(activity))
        // The refusal is shown in the topmost window, so its confirm button is looked up there.
        AppRun.windows().last().findViewById<View>(R.id.confirm)!!.performClick() // "got it", as the user closes it
        AppRun.idle()
    }

    /** A merchant outside the cashback program (qr/info carries no cashback): the user types the sum, then picks a card, and pays from it. */
    @Test
    fun aMerchantWithoutCashbackIsPaidFromACardPickedAfterTheAmount() {
        val state = AppRun.server.state()
        // The returned entry is changed in place, so the removed cashback holds for the scan that
        // follows.
        state.addQrTerminal("4503", "M-90", "Vahdat Bakery", "0.00")["cashback"] = null
        val user = state.createUser("992900001209", 1)
        // A card holding 300, beside the wallet's 500 set below.
        val card = state.addCard(user, "4444555566663333", "Visa Gold", "Classic", "300")
        val activity = openScanner("992900001209")
        state.setWalletBalance(user, "500")
        showCamera(merchantQr("4503", "Vahdat Bakery"))
        AppRun.waitFor("the payment screen") { AppRun.destination(activity) == "qrPaymentFragment" }
        AppRun.waitFor("the merchant") { "Vahdat Bakery" in AppRun.texts(activity) }
        val amount = activity.findViewById<EditText>(R.id.amount)!!
        amount.requestFocus()
        amount.setText("80")
        val methods = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.paymentMethodRecycler)!!
        // Each failed check scrolls the method list by one width, so the wait keeps swiping until
        // the card's name is on screen.
        AppRun.waitFor("the card, swiping the methods") { ("Visa Gold" in AppRun.texts(activity)).also { if (!it) methods.scrollBy(methods.width, 0) } }
        (0 until methods.childCount).map { methods.getChildAt(it) }.first { shows(it, "Visa Gold") }.performClick() // the user picks the card
        AppRun.idle()
        val pay = activity.findViewById<Button>(R.id.paymentButton)!!
        AppRun.waitFor("the pay button") { pay.isEnabled }
        pay.performClick()
        AppRun.idle()
        AppRun.waitFor("the confirmation") { activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") as androidx.fragment.app.DialogFragment
        sheet.requireView().findViewById<View>(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the paid screen") { AppRun.destination(activity) == "qrPaymentSuccessFragment" }

        // Worked numbers: the card pays, 300 − 80 = 220.00, and the wallet stays at its 500.00.
        assertEquals("220.00", state.card(user, card["id"].toString())["balance"])
        assertEquals("500.00", state.card(user, "w" + user.id)["balance"])
        assertEquals("Vahdat Bakery", user.transactions.last()["destAccountName"])
    }

    /** A cash-out terminal's QR leads to the confirmation; the terminal pays out and the wallet is debited. */
    @Test
    fun aTerminalQrCashesOut() {
        val state = AppRun.server.state()
        state.addCashTerminal("T-77", "Terminal Rudaki", "5000")
        val user = state.createUser("992900001203", 1)
        user.verified = true // cash-out is for identified users (the profile's limitsProfileId 1)
        val activity = openScanner("992900001203")
        state.setWalletBalance(user, "5000")
        showCamera(terminalQr("T-77", "Terminal Rudaki", "3500"))
        AppRun.waitFor("the cash-out confirmation") { AppRun.destination(activity) == "cashOutConfirmFragment" }
        val confirm = activity.findViewById<Button>(R.id.btnConfirm)!!
        AppRun.waitFor("the accounts") { confirm.isEnabled && "Terminal Rudaki" in AppRun.texts(activity) }
        // the commission row, 0.7% of what passes the server's monthly cash-out limit (3,000)
        AppRun.waitFor("the commission", 15) { activity.findViewById<TextView>(R.id.tvCommission)!!.text.isNotEmpty() }
        // Worked numbers: 3500 asked and 3000 free, so 0.7% of 500 = 3.5, shown with a decimal
        // comma and the currency name.
        assertEquals("3,5 " + activity.getString(R.string.currency_tjs), activity.findViewById<TextView>(R.id.tvCommission)!!.text.toString())
        confirm.performClick()
        AppRun.waitFor("the cash-out success") { AppRun.destination(activity) == "cashOutSuccessFragment" }
        AppRun.waitFor("the amount") { AppRun.texts(activity).any { it.startsWith("3500") } }
        println("CASHOUT: texts=${AppRun.texts(activity)}")

        // Worked numbers: the wallet pays 3500 plus 3.50 commission, 5000 − 3503.50 = 1496.50; the
        // terminal's cash falls by the 3500 paid out, from 5000 to 1500.
        assertEquals("1496.50", state.card(user, "w" + user.id)["balance"])
        assertEquals("1500.00", state.cashTerminals["T-77"]!!["cash"])
    }

    /** A cash register's QR opens the withdrawal; the server prices it, the register pays out, the wallet pays sum and commission. */
    @Test
    fun aCashRegisterQrWithdrawsCash() {
        val state = AppRun.server.state()
        state.addCashTerminal("R-12", "Office Somoni", "10000")
        val user = state.createUser("992900001204", 1)
        user.verified = true // withdrawals are for identified users
        val activity = openScanner("992900001204")
        state.setWalletBalance(user, "5000")
        showCamera(cashRegisterQr("R-12", "Office Somoni"))
        AppRun.waitFor("the withdrawal") { AppRun.destination(activity) == "withdrawalCashConfirmFragment" }
        // If the wait throws IllegalStateException, it is caught only to print the screen texts
        // and the last six server requests, then rethrown, so the test still fails.
        try {
            AppRun.waitFor("the accounts") { "Office Somoni" in AppRun.texts(activity) &&
                (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAccounts)?.adapter?.itemCount ?: 0) > 0 }
        } catch (e: IllegalStateException) {
            println("WITHDRAWAL: texts=${AppRun.texts(activity)} log=${AppRun.server.log().takeLast(6)}"); throw e
        }
        // The register code has no amount, unlike the terminal code, so the sum is typed here.
        activity.findViewById<EditText>(R.id.amount_withdrawals)!!.setText("3500")
        val confirm = activity.findViewById<Button>(R.id.btnConfirm)!!
        AppRun.waitFor("the commission", 15) { confirm.isEnabled }
        // Worked numbers: 1% of the 500 above the 3,000 free limit is 5, so the row's text starts
        // with "5".
        assertTrue(activity.findViewById<TextView>(R.id.tvCommission)!!.text.startsWith("5")) // 1% of what passes 3,000
        confirm.performClick()
        AppRun.waitFor("the confirmation") { AppRun.destination(activity) == "withdrawalCashConfirmDialog" }
        AppRun.idle()
        // The dialog is the topmost window, and its button shares the id btnConfirm with the
        // screen's, so the lookup is scoped to that window.
        val sheet = AppRun.windows().last().findViewById<Button>(R.id.btnConfirm)!!
        sheet.performClick()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
        println("WITHDRAWAL: texts=${AppRun.texts(activity)}")

        // Worked numbers: the wallet pays 3500 plus the 5 commission, 5000 − 3505 = 1495.00; the
        // register's cash shows 10000 − 3500 = 6500.00.
        assertEquals("1495.00", state.card(user, "w" + user.id)["balance"])
        assertEquals("6500.00", state.cashTerminals["R-12"]!!["cash"])
    }

    @Test
    fun aQrWithAWrongChecksumIsRefused() {
        val state = AppRun.server.state()
        state.addQrTerminal("4502", "M-89", "Sugd Market", "0.00")
        val activity = openScanner("992900001202")
        val good = merchantQr("4502", "Sugd Market")
        // The last four characters of an EMV merchant string hold its CRC. They are replaced by
        // 0000, or by 0001 when the true CRC is 0000, so the checksum is always wrong.
        val crc = good.takeLast(4)
        // The server log's length before the scan, so only requests made after it are searched.
        val asked = AppRun.server.log().size
        showCamera(good.dropLast(4) + (if (crc == "0000") "0001" else "0000"))
        AppRun.waitFor("the refusal") { onScreen(activity.getString(R.string.qr_scan_is_unsupported)) }

        assertEquals("qrScannerFragment", AppRun.destination(activity))
        // The bad code must be refused before any qr/info request reaches the server.
        assertTrue(AppRun.server.log().drop(asked).none { "qr/info" in it })
    }

    /** A terminal's QR whose amount has a fraction is refused as unsupported (the confirmation takes whole somoni); nothing moves. */
    @Test
    fun aTerminalQrWithAFractionalAmountIsRefused() {
        val state = AppRun.server.state()
        state.addCashTerminal("T-81", "Terminal Shohmansur", "5000")
        val user = state.createUser("992900001212", 1)
        user.verified = true
        val activity = openScanner("992900001212")
        state.setWalletBalance(user, "500")
        // Every other field matches a payable terminal code, so the fractional 150.50 is the only
        // difference from the successful cash-out.
        showCamera(terminalQr("T-81", "Terminal Shohmansur", "150.50"))
        AppRun.waitFor("the refusal") { onScreen(activity.getString(R.string.qr_scan_is_unsupported)) }

        assertEquals("qrScannerFragment", AppRun.destination(activity))
        // Nothing moved: the wallet keeps 500.00 and the terminal keeps 5000.00.
        assertEquals("500.00", state.card(user, "w" + user.id)["balance"])
        assertEquals("5000.00", state.cashTerminals["T-81"]!!["cash"])
        AppRun.windows().last().findViewById<View>(R.id.confirm)!!.performClick() // "got it", as the user closes it
        AppRun.idle()
    }

    /** A terminal short of cash refuses the cash-out; its sheet opens the map of terminals from the server. */
    @Test
    fun aTerminalShortOfCashLeadsToTheTerminalsMap() {
        val state = AppRun.server.state()
        // Terminal Sino holds 100 in cash, less than the 300 the code asks for; Terminal Firdavsi,
        // with 2500, is the one opened on the map later.
        state.addCashTerminal("T-78", "Terminal Sino", "100")
        state.addCashTerminal("T-79", "Terminal Firdavsi", "2500")
        val user = state.createUser("992900001206", 1)
        user.verified = true
        val activity = openScanner("992900001206")
        state.setWalletBalance(user, "500")
        showCamera(terminalQr("T-78", "Terminal Sino", "300"))
        AppRun.waitFor("the cash-out confirmation") { AppRun.destination(activity) == "cashOutConfirmFragment" }
        val confirm = activity.findViewById<Button>(R.id.btnConfirm)!!
        AppRun.waitFor("the accounts") { confirm.isEnabled }
        confirm.performClick()
        // The refusal sheet is recognised by a shown map button in any window.
        AppRun.waitFor("the terminal's refusal") { AppRun.windows().any { it.findViewById<View>(R.id.btnShowMap)?.isShown == true } }
        AppRun.windows().last { it.findViewById<View>(R.id.btnShowMap) != null }.findViewById<View>(R.id.btnShowMap)!!.performClick()
        AppRun.waitFor("the map") { AppRun.destination(activity) == "cashOutMapFragment" }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTerminals)!!
        AppRun.waitFor("the terminals") { "Terminal Sino" in AppRun.texts(activity) && "Terminal Firdavsi" in AppRun.texts(activity) }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTerminalName)?.text.toString() == "Terminal Firdavsi" }.performClick()
        // The details show the terminal's cash as 2500.00 with the currency name, and the wallet
        // is untouched at 500.00.
        AppRun.waitFor("the terminal's details") { onScreen("2500.00 " + activity.getString(R.string.currency_tjs)) }
        assertEquals("500.00", state.card(user, "w" + user.id)["balance"])
    }

    /** An unidentified user's cash-out is refused with the tariff sheet, which leads to identification at an office. */
    @Test
    fun anUnidentifiedUsersCashOutLeadsToIdentification() {
        val state = AppRun.server.state()
        state.addCashTerminal("T-80", "Terminal Ismoili", "5000")
        // No createUser call or verified flag here, so the user stays unidentified; that is what
        // sends the code to the tariff sheet.
        val activity = openScanner("992900001207")
        val user = state.user("992900001207")
        state.setWalletBalance(user, "500")
        showCamera(terminalQr("T-80", "Terminal Ismoili", "300"))
        AppRun.waitFor("the tariff sheet") { AppRun.destination(activity) == "withdrawalsTariffDialog" }
        AppRun.waitFor("its words") { onScreen(activity.getString(R.string.withdrawals_user_not_identified_title)) }
        // The button is looked up in the last window that contains it, since other windows may be
        // open above or below.
        AppRun.windows().last { it.findViewById<View>(R.id.btnToIdentScreen) != null }.findViewById<View>(R.id.btnToIdentScreen)!!.performClick()
        AppRun.waitFor("the identification at an office") { AppRun.destination(activity) == "officeIdentificationFragment" }
        assertEquals("500.00", state.card(user, "w" + user.id)["balance"])
        assertEquals("5000.00", state.cashTerminals["T-80"]!!["cash"])
    }

    /** The withdrawal's commission row opens the tariff with the server's commissions and free limit. */
    @Test
    fun aCashRegistersWithdrawalShowsTheTariff() {
        val state = AppRun.server.state()
        state.addCashTerminal("R-13", "Office Rudaki", "10000")
        val user = state.createUser("992900001208", 1)
        user.verified = true
        val activity = openScanner("992900001208")
        showCamera(cashRegisterQr("R-13", "Office Rudaki"))
        AppRun.waitFor("the withdrawal") { AppRun.destination(activity) == "withdrawalCashConfirmFragment" }
        AppRun.waitFor("the accounts") { (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAccounts)?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<View>(R.id.tvCommissionParent)!!.performClick()
        AppRun.waitFor("the tariff") { AppRun.destination(activity) == "withdrawalsTariffFragment" }
        // Passes once any text ends with the free limit 3000 followed by the 1.0% commission.
        AppRun.waitFor("the wallet's commission") { AppRun.texts(activity).any { it.endsWith("3000 1.0%") } }
    }

    /** Cash-out from home: the cash register tab's manual opens on its first page. */
    @Test
    fun theCashRegisterTabsManualOpens() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001210", 1)
        user.verified = true // cash-out is for identified users
        HomeContentRoutes.addMiniApp(state, "Fly", "Home") // home's services row waits for a mini app
        val activity = AppRun.signedIn("992900001210", "Nigora")
        AppRun.waitFor("the profile") { "Nigora" in AppRun.texts(activity) } // its identification opens the cash-out
        AppRun.tap(activity.getString(R.string.cashout_title))
        AppRun.waitFor("the cash-out") { AppRun.destination(activity) == "cashPagerFragment" }
        // The pager is the nav host's primary navigation fragment; its child manager holds the tab
        // pages checked below.
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!
        // the pager's own tabs (its first page has a toolbar of its own, with the same id and no tabs)
        Transfer.views().filterIsInstance<TabLayout>().single { it.tabCount == 2 }.getTabAt(1)!!.select(); AppRun.idle()
        // Selecting the tab is not enough: the wait holds until the register page is resumed, so
        // that its view exists for the click.
        AppRun.waitFor("the cash register's tab") { pager.childFragmentManager.fragments.any { it is WithdrawalsCashFragment && it.isResumed } }
        pager.childFragmentManager.fragments.first { it is WithdrawalsCashFragment }.requireView()
            .findViewById<View>(R.id.cvManual)!!.performClick(); AppRun.idle()
        // The manual's first page is identified by its title string.
        AppRun.waitFor("the manual") { AppRun.destination(activity) == "withdrawalsInstructionFragment" }
        assertTrue(activity.getString(R.string.withdrawals_instruction_title_first) in AppRun.texts(activity))
    }
}
