/*
 * Keeps the typed name in local Compose state, shows it in an outlined field, and offers a save
 * button and a cancel button under it. Saving hands the trimmed name to the caller. Cancelling
 * calls navigateBack and drops the edits.
 */
package tj.alif.mobi.core.ui.components.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme

/** Names a new favourite (starting from [title]) and hands the name to [addFavorite]; an empty name can't be saved. */
@Composable
fun AddFavoriteDialogContent(title: String, navigateBack: () -> Unit, addFavorite: (String) -> Unit) {
    // Keyed on title: edits survive recomposition, but a new title discards them and the field
    // starts again from that title.
    val name = remember(title) { mutableStateOf(title) }
    Column(modifier = Modifier.background(AlifTheme.colors.surface500).fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.favorite), style = AlifTheme.typography.title1, color = AlifTheme.colors.basic500)
        Spacer(modifier = Modifier.height(16.dp))
        // Each keystroke writes into name. That recomposes the dialog and re-evaluates whether
        // save is enabled.
        PrimaryOutlineTextField(
            modifier = Modifier.fillMaxWidth(),
            value = name.value,
            label = stringResource(R.string.favorite),
            keyboardOptions = KeyboardOptions.Default,
            onValueChanged = { name.value = it }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Save is enabled only when the name has a non-blank character. For example, "   "
        // disables it, while "  Home " is accepted and passed as "Home".
        DefaultButton(
            text = stringResource(R.string.save),
            modifier = Modifier.fillMaxWidth(),
            enabled = name.value.isNotBlank(),
            backgroundColor = AlifTheme.colors.primary500,
            textColor = AlifTheme.colors.basic500,
            onClick = { addFavorite(name.value.trim()) }
        )
        // Cancel calls navigateBack directly and never calls addFavorite, so the typed name is not
        // passed on.
        DefaultButton(
            text = stringResource(R.string.cancel),
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AlifTheme.colors.surface300,
            textColor = AlifTheme.colors.basic500,
            onClick = navigateBack
        )
    }
}
