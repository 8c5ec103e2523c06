/*
 * Reacts to a MyId check result. On code 200 it confirms the payment, uploads the identification
 * picture and shows a success dialog with the returned message. For any other code it shows that
 * message as an alert.
 */
package tj.alif.mobi.payment

import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.utils.ProcessDialogType

internal class MyIdResultHandler(
    private val f: PaymentFragment
) : (InfoModel) -> Unit {
    override fun invoke(model: InfoModel) {
        if (model.code == 200) {
            // The callback calls requestAdjust, then confirmPayment with the returned commission
            // and currency, and ignores the third argument.
            f.paymentMethodFragment.confirmPayment(
                f.paymentConfirmModel
            ) { commResult, currency, _ ->
                f.requestAdjust()
                f.confirmPayment(commResult, currency)
            }
            f.viewModel.uploadIdentificationPicture()

            AlifAlert.showProgressDialog(
                true,
                f.parentFragmentManager,
                ProcessDialogType.SUCCESS,
                model.message
            )
        } else {
            AlifAlert.showAlert(f.requireContext(), message = model.message)
        }
    }
}
