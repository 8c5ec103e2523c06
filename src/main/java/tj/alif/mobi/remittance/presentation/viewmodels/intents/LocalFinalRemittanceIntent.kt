/*
 * Defines the closed set of user actions sent from the final remittance screen, each either a
 * payload-free object or a data class carrying the new value. Because the interface is sealed, a
 * when over it can cover every case without an else branch.
 */
package tj.alif.mobi.remittance.presentation.viewmodels.intents

import android.content.Context
import tj.alif.mobi.core.model.card.CardData

sealed interface LocalFinalRemittanceIntent {
    object ChangeFocusKeyboard : LocalFinalRemittanceIntent
    data class ChangeFocus(val value: Boolean) : LocalFinalRemittanceIntent
    data class ChangeFirstAmount(val amount: String, val context: Context) :
        LocalFinalRemittanceIntent

    data class ChangeSecondAmount(val amount: String, val context: Context) :
        LocalFinalRemittanceIntent

    /**
     * The card is nullable, so this intent can also carry no card.
     */
    data class ChangeSelectedCard(val card: CardData?) : LocalFinalRemittanceIntent

    data class ChangeMessageMyId(val value: String) : LocalFinalRemittanceIntent

    data class OpenWebViewAddCard(val value: Boolean) : LocalFinalRemittanceIntent
    data class OpenMyIdBottomSheet(val value: Boolean) : LocalFinalRemittanceIntent
    data class OpenErrorDialog(val value: Boolean) : LocalFinalRemittanceIntent
    object TransferC2C : LocalFinalRemittanceIntent
    object AddCard : LocalFinalRemittanceIntent
}
