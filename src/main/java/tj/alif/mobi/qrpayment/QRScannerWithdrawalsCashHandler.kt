/*
 * Turns an identification result into navigation for a cash withdrawal from a scanned EMV QR. When
 * the user is identified, it decodes the QR, reads the store label, merchant city and name and the
 * initiation method from the nested payload, and opens the cash-out graph at the withdrawal
 * confirmation screen with a WithdrawalsQrData. When the user is not identified, it points the
 * graph at the tariff dialog and passes the not-identified texts. The start destination is set
 * before each navigation, because navigating into the graph enters whichever start it currently
 * holds.
 */
package tj.alif.mobi.qrpayment

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.emv.qrcode.decoder.mpm.DecoderMpm
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsQrData

class QRScannerWithdrawalsCashHandler(
    private val qrData: String,
    private val fragment: QRScannerFragment
) : (Boolean) -> Unit {
    override fun invoke(isIdentified: Boolean) {
        if (isIdentified) {
            val qrInfo = DecoderMpm.decode(qrData, MerchantPresentedMode::class.java)
            // The value kept as terminalLabel is read from the QR's store label field.
            val terminalLabel = qrInfo.additionalDataField.value.storeLabel.value
            // Tag "31" carries a nested EMV payload that is decoded on its own
            val data = qrInfo.merchantAccountInformation["31"]
            val method = DecoderMpm.decode(data?.value.toString(), MerchantPresentedMode::class.java).pointOfInitiationMethod.value
            val terminalCity = qrInfo.merchantCity.value
            val terminalName = qrInfo.merchantName.value

            // The values are passed by position, so label, method, city and name must stay in the
            // constructor's order.
            val info = WithdrawalsQrData(terminalLabel,method,terminalCity,terminalName)
            val cashOutGraph =
                fragment.findNavController().graph.findNode(R.ViewIds.cashOutGraph) as NavGraph
            cashOutGraph.setStartDestination(R.ViewIds.withdrawalCashConfirmFragment)
            fragment.goToScreenById(
                R.ViewIds.action_qrScannerFragment_to_cashOutGraph,
                bundleOf("qr_info" to info)
            )
        } else {
            val cashOutGraph =
                fragment.findNavController().graph.findNode(R.ViewIds.cashOutGraph) as NavGraph
            cashOutGraph.setStartDestination(R.ViewIds.withdrawalsTariffDialog)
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
