/*
 * Shows the result of a balance-by-PAN lookup. It enables the continue button and shows the
 * formatted balance, or disables the button and shows the message.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.BalanceCardByPanModel
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

internal class CheckCardBinHandler(private val phase: TransferToCardInitialPhase) :
    (BalanceCardByPanModel?) -> Unit {
    override fun invoke(resource: BalanceCardByPanModel?) {
        phase.binding.frequentsAccount.viewGone()
        phase.binding.cardStatusLoader.viewGone()
        // Only a non-null result with code 200 counts as success; a null result falls to the else
        // branch and shows the text "null".
        if (resource != null && resource.code == 200) {
            phase.viewModel.enableBtn.postValue(true)
            phase.binding.cardHolder.viewGone()
            phase.showCardBalanceInfo(
                Utils.currencyFormatter(
                    phase.requireContext(),
                    resource.payload?.balance.toString(), Currency.UZS.name
                )
            )
        } else {
            phase.viewModel.enableBtn.postValue(false)
            phase.showCardBalanceInfo(resource?.message.toString())
            phase.binding.cardLogo.viewGone()
            // On failure the card logo is swapped for the scan-card image so the user can try
            // another card.
            phase.binding.scanCardImage.viewVisible()
        }
    }
}
