/*
 * Immutable snapshot of the card-by-phone screen that the view model replaces with copies; the
 * defaults describe the state before either the card or the wallet lookup has answered.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.cardbyphone

import tj.alif.mobi.core.model.contact.CheckWalletPayload
import tj.alif.mobi.core.model.transfer.CardsByPhonePayload

data class CardByPhoneUIState(
    val loadingWallet: Boolean = false,
    val loadingCards: Boolean = false,
    val cards: List<CardsByPhonePayload> = emptyList(),
    val cardHolderName: String = "",
    val wallet: CheckWalletPayload? = null,
    val emptyCard: Boolean = false,
    val emptyWallet: Boolean = false,
    val phoneNumber: String = "",
    val errorMessage: String = ""
)
