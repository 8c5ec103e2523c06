/*
 * Stores the entered OTP, then calls handleMyId and transfer in that order.
 */
package tj.alif.mobi.transfer

private class OtpSubmitHandler(
    private val phase: TransferToCardFinalPhase
) : (String) -> Unit {

    override fun invoke(otp: String) {
        phase.viewModel.otp = otp
        phase.handleMyId()
        phase.transfer()
    }
}
