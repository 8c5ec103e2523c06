/*
 * Sets the view model's OTP to an empty string, then calls confirmPayment with the commission and
 * currency captured at construction.
 */
package tj.alif.mobi.payment

import tj.alif.mobi.core.model.payment.CommissionResult

internal class OtpSkipHandler(
    private val f: PaymentFragment,
    private val commResult: CommissionResult,
    private val currency: String
) : () -> Unit {
    override fun invoke() {
        f.viewModel.otp = ""
        f.confirmPayment(commResult, currency)
    }
}
