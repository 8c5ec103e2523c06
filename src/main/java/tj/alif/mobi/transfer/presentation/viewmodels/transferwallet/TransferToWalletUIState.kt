/*
 * Holds one immutable snapshot of the transfer-to-wallet screen state, which is changed by copying
 * it with new values; every field has a default, so an empty constructor gives the starting state.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferwallet

import android.database.Cursor
import tj.alif.mobi.core.model.contact.CheckWalletPayload
import tj.alif.mobi.core.model.transfer.FrequentTransferData

data class TransferToWalletUIState(
    val loading: Boolean = false,
    val loadingTopTransfer: Boolean = false,
    val showKeyboard: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val phoneNumber: String = "",
    val contactsCursor: Cursor? = null,
    val emptyContact: Boolean = false,
    val wallet: CheckWalletPayload? = null,
    val emptyWallet: Boolean = false,
    val isText: Boolean = false,
    val topTransfers: List<FrequentTransferData> = emptyList(),
    val navigate: Boolean = false,
    val contactPermission: Boolean = false,
    val errorMessage: String = "",
    val amount: String = "",
    val checkValidation: Boolean = true,
)
