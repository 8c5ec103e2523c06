/*
 * Renders the owner-name label and a single-line input for the add-contact screen. It reads the
 * shared AddContactUiState and reports edits through onEventDispatcher. The field keeps its own
 * local text, seeded from contactData.name, and sends each accepted change as an OwnerName intent.
 * Whether the keyboard shows follows hasOwnerFocus.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.SecondaryInput
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.AddContactIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.AddContactUiState

@Composable
fun OwnerInputSection(
    uiState: State<AddContactUiState>,
    onEventDispatcher: (AddContactIntent) -> Unit,
) {

    // contactData may be null, and the field then starts empty.
    val contactData = uiState.value.contactData

    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.number_owner_name),
        style = AlifTheme.typography.subtitle2,
        color = AlifTheme.colors.basic500,
    )

    Spacer(modifier = Modifier.size(10.dp))

    // remember has no key, so the name is read only on first composition; later changes to
    // contactData do not overwrite what the user has typed.
    var text by remember { mutableStateOf(value = contactData?.name ?: "") }

    SecondaryInput(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(52.dp),
        text = text,
        singleLine = true,
        placeholder = {
            Text(text = stringResource(R.string.number_owner_name))
        },
        showKeyboard = uiState.value.hasOwnerFocus,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        onValueChange = {
            if (it.length <= 50) {
                // An edit longer than 50 characters is dropped whole, not cut: pasting 60
                // characters into an empty field leaves it empty and dispatches nothing.
                text = it
                // Dispatched with the same value just stored, so the view model gets exactly the
                // text shown.
                onEventDispatcher(AddContactIntent.OwnerName(it))
            }
        },
    )
}
