/*
 * Every action the VSPS screen can send to its view model; because the interface is sealed, a
 * `when` over it can cover each case without an else branch.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent

import tj.alif.mobi.core.model.card.vsps.Merchant
import tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.screens.TypeOfDialog

sealed interface VSPSIntents {
    data class OpenDialog(val typeOfDialog: TypeOfDialog, val data: Merchant): VSPSIntents
    object CloseDialog: VSPSIntents
    object NavigateBack : VSPSIntents
    /**
     * Connecting needs an instructionId that cancelling does not; both name the card by gate and
     * token.
     */
    data class ConnectPayment(val cardGate: String, val cardToken: String, val merchantName: String, val instructionId: Int): VSPSIntents
    data class CancelPayment(val cardGate: String, val cardToken: String, val merchantName: String): VSPSIntents
    data class LoadPayments(val gate: String, val token: String): VSPSIntents
}
