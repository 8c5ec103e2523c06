/*
 * Handles the wallet lookup for a phone number together with the card lookup result from
 * CardsByPhoneResultCollector. It rebuilds the phase's wallet and card lists and sets its check
 * flags. Then it shows a limit sheet, shows an alert, jumps straight to a matching card, or hands
 * off to transferWithPhone.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.cashout.presentation.CashOutLimitBottomSheetDialog
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.contact.CheckWalletModel
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel
import tj.alif.mobi.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

internal class CardsByPhoneCollector(
    private val phase: TransferToCardInitialPhase,
    private val checkCard: Resource<CardsByPhoneModel>,
    private val maskedNumber: String,
    private val phone: String
) : FlowCollector<Resource<CheckWalletModel>> {


    /**
     * Every emission first clears both lists and the wallet flag, so results from an earlier
     * lookup never leak into this one.
     */
    override suspend fun emit(walletResult: Resource<CheckWalletModel>) {
        Utils.hideKeyboard(phase.requireActivity())
        phase.walletsByPhoneList.clear()
        phase.cardsByPhoneList.clear()
        phase.checkWalletByNumber = false
        AlifAlert.showProgressDialog(false)
        // The limit sheet appears only when both lookups came back Empty; mixed results such as
        // wallet Empty and card Error match no branch and only leave the reset state.
        if (walletResult is Resource.Empty && checkCard is Resource.Empty) {
            phase.checkCardsByNumber = false
            phase.checkWalletByNumber = false
            CashOutLimitBottomSheetDialog(true).show(
                phase.parentFragmentManager,
                null
            )
        } else if (walletResult is Resource.Error && checkCard is Resource.Error) {
            phase.checkCardsByNumber = false
            phase.checkWalletByNumber = false
            AlifAlert.showAlert(
                context = phase.requireContext(),
                message = checkCard.message.toString()
            )
        } else if (walletResult is Resource.Success || checkCard is Resource.Success) {
            phase.checkWalletByNumber = true
            phase.checkCardsByNumber = true
            if (walletResult.model?.payload != null) {
                phase.walletsByPhoneList.clear()
                walletResult.model?.payload?.let {
                    phase.walletsByPhoneList.add(it)
                }
            }
            if (checkCard.model != null) {
                if (maskedNumber.isNotEmpty()) {
                    // Pick the card whose last four digits match the entered number
                    val payload = checkCard.model!!.payload!!.find {
                        it.maskedPan.substring(it.maskedPan.length - 4) == maskedNumber.substring(
                            maskedNumber.length - 4
                        )
                    }
                    if (payload != null) {
                        phase.navigateToTransfer(payload, phone)
                        // Returning here skips filling cardsByPhoneList and calling
                        // transferWithPhone, because the user is already sent to the matched card.
                        return
                    }
                }
                phase.cardsByPhoneList.addAll(checkCard.model!!.payload!!)
            }
            // Only Success, Empty or Error states of both results reach transferWithPhone; any
            // other Resource state stops here with the lists filled.
            if (walletResult is Resource.Success || walletResult is Resource.Empty || walletResult is Resource.Error) {
                if (checkCard is Resource.Success || checkCard is Resource.Empty || checkCard is Resource.Error) {
                    phase.transferWithPhone()
                }
            }
        }
    }
}
