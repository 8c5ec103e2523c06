/*
 * Handles the merchant lookup for a scanned QR: on code 200 it builds a payment bundle with the
 * CRC, terminal id and optional bill number, then opens the QR payment screen; any other code
 * shows an alert with the response message.
 */
package tj.alif.mobi.qrpayment

import androidx.core.os.bundleOf
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.payment.NewQRModel

class QRScannerMerchantHandler(
    private val merchantName: String,
    private val crc: String,
    private val terminalId: String,
    private val billNUmber: String?,
    private val fragment: QRScannerFragment
) : (NewQRModel) -> Unit {
    override fun invoke(model: NewQRModel) {
        if (model.code == 200) {
            // The merchant brand is replaced by the name read from the QR; a null payload yields
            // null qrData.
            val qrData = model.payload?.toQrPayload()?.copy(merchantBrand = merchantName)
            val bundle = bundleOf("qrData" to qrData,"crc" to crc,
                "terminalId" to terminalId, "billNumber" to billNUmber)
            fragment.viewModel.salom()
            fragment.goToScreenById(R.ViewIds.action_qrScannerFragment_to_qrPaymentFragment, bundle)
        } else {
            AlifAlert.showAlert(fragment.requireContext(), title = fragment.getString(R.string.qr_scan_select_image_title),
            message = model.message)
        }
    }
}
