/*
 * Lists the receiver field edits and bottom sheet toggles for TransferByFio, sealed so that
 * handling can be exhaustive.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.intent

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.payment.Destination

sealed interface TransferByFioReceiverIntent {
    /**
     * All four text intents name their value accountNumber whatever field they carry, so tell the
     * fields apart by intent type, not by property name.
     */
    data class SurnameFieldChanged(val accountNumber: TextFieldValue) :
        TransferByFioReceiverIntent

    data class NameFieldChanged(val accountNumber: TextFieldValue) :
        TransferByFioReceiverIntent

    data class PatronymicFieldChanged(val accountNumber: TextFieldValue) :
        TransferByFioReceiverIntent

    data class PhoneFieldChanged(val accountNumber: TextFieldValue) :
        TransferByFioReceiverIntent

    /**
     * City is the only field carried as a Destination object instead of a TextFieldValue.
     */
    data class CityFieldChanged(val destination: Destination) :
        TransferByFioReceiverIntent

    /**
     * Opening and hiding are separate singletons, unlike the Boolean flag in the payment currency
     * sheet intent.
     */
    object OpenBottomSheet :
        TransferByFioReceiverIntent

    object HideBottomSheet :
        TransferByFioReceiverIntent
}
