/*
 * Handles a country pick: it reports the country, resets the phone field to its dial code, clears
 * the input status, disables the button, then closes the sheet.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Job
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent

class CountrySelectedAction(
    private val viewModel: ChangeMobiNumberViewModel,
    private val closeBottomSheet: () -> Job
): (CountriesForChangeNumber) -> Unit {

    override fun invoke(data: CountriesForChangeNumber) {
        viewModel.onEventDispatcher(ChangeMobiNumberIntent.SelectedCountry(data))
        // Replaces any typed number with only the dial code and puts the cursor at its end, e.g.
        // at index 4 for a four-character code.
        viewModel.onPhoneNumberChange(
            TextFieldValue(
                data.dialCode,
                selection = TextRange(data.dialCode.length)
            )
        )
        // The all-null fields clear any status, message or check result left over from the number
        // entered before.
        viewModel.onEventDispatcher(
            ChangeMobiNumberIntent.InputStatus(
                inputStatus = InputResponseData(
                    status = null,
                    message = null
                ),
                checkNumber = null,
                sendOtp = null
            )
        )
        viewModel.onEventDispatcher(ChangeMobiNumberIntent.OnButtonEnabled(false))
        closeBottomSheet()
    }
}
