/*
 * Holds one immutable snapshot of the Atto card-transfer screen, and every change replaces it
 * through copy.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.atto

import tj.alif.mobi.core.model.card.BalanceCardByPanPayLoad
import tj.alif.mobi.core.model.transfer.FrequentTransferData

/**
 * cardBin holds the card lookup result, and nextButtonEnabled and checkValidation follow that
 * lookup's outcome.
 */
data class AttoTransferUIState(
    val loading: Boolean = false,
    val cardNumber: String = "",
    val focusable: Boolean = true,
    val errorMessage: String = "",
    val showKeyboard:Boolean = false,
    val loadingTopTransfer:Boolean = false,
    val topTransfers:List<FrequentTransferData> = listOf(),
    val cardBin:BalanceCardByPanPayLoad?=null,
    val nextButtonEnabled:Boolean = false,
    val amount:String = "",
    val checkValidation:Boolean = true

)
