/*
 * Asks the user to name a new favourite and hands that name back to the calling screen through a
 * result-back navigator. The typed text lives in remembered state. The input field writes to it,
 * and the Add button reads it to decide whether it is enabled and what to send back. Pressing Add
 * returns the current text as the result and closes the dialog.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputMessage
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

@Destination
@Composable
fun AddToFavoriteDialog(
    navigator: ResultBackNavigator<String>
) {
    // The text starts empty, so the Add button stays disabled until the user types something, and
    // remember keeps the typed text across recompositions.
    val textFieldState = remember {
        mutableStateOf(
            TextFieldValue("")
        )
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,

        ) {
        Column(
            modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.add_to_fav),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            Spacer(modifier = Modifier.padding(top = 16.dp))

            // The field is controlled: it shows textFieldState and passes a 30-character limit to
            // InputMessage.
            InputMessage(
                maxCharSize = 30,
                placeHolder = stringResource(id = R.string.service_title),
                textValue = textFieldState.value,
                textChanged = { newText ->
                    textFieldState.value = newText
                }
            )

            Spacer(modifier = Modifier.padding(top = 32.dp))
            DefaultButton(
                text = stringResource(R.string.add),
                enabled = textFieldState.value.text.isNotEmpty(),
                onClick = {
                    navigator.navigateBack(textFieldState.value.text)
                },
            )
        }
    }
}
