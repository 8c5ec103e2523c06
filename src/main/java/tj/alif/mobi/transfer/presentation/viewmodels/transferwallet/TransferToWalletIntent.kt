/*
 * Each nested type is one action a caller can send; the data classes carry a value, the objects
 * carry none.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferwallet

/**
 * The interface is not sealed, so a when over these intents needs an else branch.
 */
interface TransferToWalletIntent {
    data class GetContacts(val searchText: String) : TransferToWalletIntent
    object ChangeFocusKeyboard : TransferToWalletIntent
    data class ChangeContactPermission(val value: Boolean) : TransferToWalletIntent
    data class GetWalletByPhone(val phone: String) : TransferToWalletIntent
    object LoadTopTransfers : TransferToWalletIntent
    data class ChangeMessage(val text: String) : TransferToWalletIntent
    data class NavigateState(val value: Boolean) : TransferToWalletIntent
}
