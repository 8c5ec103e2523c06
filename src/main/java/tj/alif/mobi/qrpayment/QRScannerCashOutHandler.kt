/*
 * Turns an identification result into navigation for a cash-out started from a scanned EMV
 * merchant-presented QR. When the user is identified, it decodes the raw QR, collects the merchant
 * name, amount, bill number, terminal label and the initiation method from the nested payload, and
 * opens the cash-out graph at its confirmation screen with a QrInfo. When the user is not
 * identified, it opens the same graph at the tariff dialog with not-identified texts. Both
 * branches rewrite the graph's start destination before navigating, so that order must be kept.
 */
package tj.alif.mobi.qrpayment

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.emv.qrcode.decoder.mpm.DecoderMpm
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.cashout.QrInfo

class QRScannerCashOutHandler(
    private val qrData: String,
    private val fragment: QRScannerFragment
) : (Boolean) -> Unit {
    override fun invoke(isIdentified: Boolean) {
        if (isIdentified) {
            val qrInfo = DecoderMpm.decode(qrData, MerchantPresentedMode::class.java)
            val merchantName: String = qrInfo.merchantName.value
            // The confirmation takes whole somoni, so a decimal string such as "150.50" is refused
            // as unsupported, as the cash-out's own scanner does, and the scanner stays.
            val amount = qrInfo.transactionAmount.value.toIntOrNull()
            if (amount == null) {
                AlifAlert.showAlert(
                    fragment.requireContext(),
                    fragment.getString(R.string.qr_scan_select_image_title),
                    fragment.getString(R.string.qr_scan_is_unsupported)
                )
                return
            }
            val billNumber = qrInfo.additionalDataField.value.billNumber.value
            // Tag "31" carries a nested EMV payload that is decoded on its own
            val data = qrInfo.merchantAccountInformation["31"]
            // The point-of-initiation method comes from the inner tag payload, not from the outer
            // QR.
            val method = DecoderMpm.decode(data?.value.toString(), MerchantPresentedMode::class.java).pointOfInitiationMethod.value
            val terminalLabel = qrInfo.additionalDataField.value.terminalLabel.value

            val info = QrInfo(
                merchantName = merchantName,
                transactionAmount = amount,
                billNumber = billNumber,
                pointOfInitiationMethod = method,
                terminalLabel = terminalLabel
            )
            // The start destination is changed on the shared graph before navigating, because
            // navigating into the graph lands on whichever start it holds at that moment.
            val cashOutGraph =
                fragment.findNavController().graph.findNode(R.ViewIds.cashOutGraph) as NavGraph
            cashOutGraph.setStartDestination(R.ViewIds.cashOutConfirmFragment)
            fragment.goToScreenById(
                R.ViewIds.action_qrScannerFragment_to_cashOutGraph,
                bundleOf("qr_data" to info)
            )
        } else {
            val cashOutGraph =
                fragment.findNavController().graph.findNode(R.ViewIds.cashOutGraph) as NavGraph
            cashOutGraph.setStartDestination(R.ViewIds.withdrawalsTariffDialog)
            // The fromQr flag set to true marks this entry as coming from the scanner, next to the
            // two not-identified texts.
            fragment.goToScreenById(
                R.ViewIds.action_global_to_cashOutFragment,
                bundleOf("tariff_title" to fragment.getString(R.string.withdrawals_user_not_identified_title),
                    "tariff_desc" to fragment.getString(R.string.withdrawals_user_not_identified_description),
                    "fromQr" to true
                )
            )
        }
    }
}
