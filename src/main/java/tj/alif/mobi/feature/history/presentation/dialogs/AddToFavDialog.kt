/*
 * Draws the card form that asks the user for a title and then offers an add button. It keeps no
 * state of its own. The caller owns textValue, gets every edit through textChanged and must pass
 * the new value back in, or the field will not change. Pressing the button calls addClicked, which
 * has to read the title from the caller's own copy of the value.
 */
package tj.alif.mobi.feature.history.presentation.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputMessage
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

@Composable
fun AddToFavDialog(
    addClicked: () -> Unit,
    textValue: TextFieldValue,
    textChanged: (TextFieldValue) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)

    Card(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        backgroundColor = AlifTheme.colors.surface500,
        shape = shape
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.add_to_fav),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
            )
            // The Spacer takes its height from the top padding alone, which leaves a 16dp gap
            // between the heading and the input.
            Spacer(modifier = Modifier.padding(top = 16.dp))
            InputMessage(
                maxCharSize = 30,
                placeHolder = stringResource(R.string.service_title),
                textValue = textValue,
                textChanged = textChanged
            )
            Spacer(modifier = Modifier.padding(top = 32.dp))

            DefaultButton(
                text = stringResource(R.string.add),
                enabled = textValue.text.isNotEmpty(),
                onClick = addClicked
            )
        }
    }
}
