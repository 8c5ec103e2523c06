/*
 * Lists every InternationalTransferCardIntent; because the interface is sealed, a when over it can
 * match each case without an else branch.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.intent

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

sealed interface InternationalTransferCardIntent {

    data class OnCardResponseDataChanged(val cardResponseData: InputResponseData) :
        InternationalTransferCardIntent


    data class OnButtonEnabled(val enabled: Boolean) :
        InternationalTransferCardIntent

    /**
     * Has no payload, so one shared instance stands for every reset request.
     */
    object OnResetTextField :
        InternationalTransferCardIntent

    data class CardChanged(val cardNumber : String) :
        InternationalTransferCardIntent

    /**
     * Unlike the card number, the phone is a TextFieldValue, so its selection and composition
     * state travel with the text.
     */
    data class PhoneNumberChanged(val phoneNumber : TextFieldValue) :
        InternationalTransferCardIntent
}
