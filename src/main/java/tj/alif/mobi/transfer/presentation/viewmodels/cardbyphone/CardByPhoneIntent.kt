/*
 * Actions for the card-by-phone screen: look up cards or a wallet by phone, or set the error text.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.cardbyphone

sealed interface CardByPhoneIntent {
    data class GetCardsByPhone(val phone: String) : CardByPhoneIntent
    data class GetWalletByPhone(val phone: String) : CardByPhoneIntent
    data class ChangeMessage(val text: String) : CardByPhoneIntent
}
