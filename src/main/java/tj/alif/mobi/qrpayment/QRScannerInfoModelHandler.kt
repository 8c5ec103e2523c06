/*
 * Reacts to a config InfoModel: code 200 opens installments with the view model's current QR data,
 * and any other code alerts the message.
 */
package tj.alif.mobi.qrpayment

import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.InfoModel

class QRScannerInfoModelHandler(
    private val fragment: QRScannerFragment
) : (InfoModel) -> Unit {
    override fun invoke(infoModel: InfoModel) {
        if (infoModel.code == 200) {
            fragment.gotoInstallment(fragment.viewModel.qrData)
        } else {
            AlifAlert.showAlert(fragment.requireContext(), message = infoModel.message)
        }
    }
}
