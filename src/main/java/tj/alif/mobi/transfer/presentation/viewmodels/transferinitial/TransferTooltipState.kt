/*
 * Holds three independent tooltip visibility flags, each hidden by default.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferinitial

data class TransferTooltipState(
    val showCardNumber: Boolean = false,
    val showFrequent: Boolean = false,
    val showContact: Boolean = false
)
