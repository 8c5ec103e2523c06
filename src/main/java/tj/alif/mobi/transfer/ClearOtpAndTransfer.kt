/*
 * Clears the stored OTP on the phase's view model first, then starts the transfer again.
 */
package tj.alif.mobi.transfer

internal class ClearOtpAndTransfer(private val phase: TransferToCardFinalPhase) : () -> Unit {
    override fun invoke() {
        phase.viewModel.otp = ""
        phase.transfer()
    }
}
