/*
 * Stores the entered OTP in the view model and calls confirmPayment with the commission and
 * currency captured at construction.
 */
package tj.alif.mobi.payment

import tj.alif.mobi.core.model.payment.CommissionResult

internal class OtpConfirmHandler(
    private val f: PaymentFragment,
    private val commResult: CommissionResult,
    private val currency: String
) : (String) -> Unit {
    override fun invoke(otp: String) {
        f.viewModel.otp = otp
        f.confirmPayment(commResult, currency)
    }
}
