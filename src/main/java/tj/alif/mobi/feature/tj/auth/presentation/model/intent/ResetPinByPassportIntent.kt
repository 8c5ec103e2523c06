package tj.alif.mobi.feature.tj.auth.presentation.model.intent

import androidx.compose.ui.text.input.TextFieldValue

//
// Actions/events that the user can perform on the reset PIN by passport screen
//
sealed interface ResetPinByPassportIntent {

    data class TextChanged(val text: TextFieldValue) : ResetPinByPassportIntent

    // Clears the success flag once the screen has acted on it
    object SetDefault : ResetPinByPassportIntent
}
