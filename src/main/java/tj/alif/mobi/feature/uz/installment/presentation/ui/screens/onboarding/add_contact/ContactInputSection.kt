/*
 * Renders the phone-number step of adding a contact: a title and optional advice chosen by uiState
 * position, a label, and a SecondaryInput for the number. The field's text lives in local state
 * seeded once from contactData, and every accepted edit or clear is also sent to the caller as a
 * ContactNumber intent, so the local text and the dispatched value change together. uiState also
 * decides whether the keyboard is shown and whether the clear icon appears.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.SecondaryInput
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.form.ContactInfo
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.AddContactIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.AddContactUiState

@Composable
fun ContactInputSection(
    uiState: State<AddContactUiState>,
    onEventDispatcher: (intent: AddContactIntent) -> Unit,
) {
    // Only position 1 gets nasia_add_contact_step; any other position, such as 2, falls back to
    // nasia_add_contact_second_step through the elvis operator.
    Text(
        text = stringResource(
            R.string.nasia_add_contact_step
            .takeIf { uiState.value.position == 1 } ?: R.string.nasia_add_contact_second_step
        ),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1
    )
    Spacer(Modifier.size(12.dp))
    // On position 1 this extra 12dp spacer and the info box are added, so the gap under the title
    // there is 12 + 12dp before the note.
    if (uiState.value.position == 1) {
        Spacer(Modifier.size(12.dp))
        ContactInfo(stringResource(R.string.nasia_recommend_add_first_contacts))
    }
    Spacer(Modifier.size(16.dp))
    Text(
        text = stringResource(R.string.phone_number),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle2
    )
    Spacer(Modifier.size(10.dp))
    // remember has no keys, so contactData body is read only on first composition; a later change
    // to it in uiState does not replace text while this stays composed.
    var text by remember { mutableStateOf(uiState.value.contactData?.body ?: "") }
    // The "+998 " prefix is only drawn beside the field and is never part of text or of the
    // dispatched number.
    SecondaryInput(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(52.dp),
        text = text,
        showKeyboard = uiState.value.hasContactFocus,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        prefix = {
            Text(
                "+998 ",
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle2
            )
        },
        suffix = {
            if (uiState.value.hasRemove) {
                // The clear icon has no ripple indication and empties the local text and the
                // dispatched number together.
                Icon(
                    painter = painterResource(R.drawable.ic_clear_text_field),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                text = ""
                                onEventDispatcher(AddContactIntent.ContactNumber(""))
                            }
                        ),
                    tint = AlifTheme.colors.basic500
                )
            }
        },
        onValueChange = { newText ->
            if (newText.length <= 9) {
                // Edits longer than nine characters are dropped whole rather than cut: pasting
                // "9012345678" (10) leaves the previous text unchanged, while "901234567" (9) is
                // accepted.
                text = newText
                // Every accepted edit is dispatched, including an empty string after deleting the
                // last character.
                onEventDispatcher(AddContactIntent.ContactNumber(newText))
            }
        }
    )
}
