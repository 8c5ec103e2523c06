/*
 * Draws a labelled single-line text input, with a hint caption above an outlined field. The field
 * is controlled: it shows only the title passed in, and each edit is reported through
 * onValueChanged. The caller must therefore store the new text and pass it back as title, or
 * typing will not appear.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun UnidentifiedItem(hint: String, title: String, onValueChanged: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
    ) {
        // The caption is indented a further 16 dp on each side, so it sits inset from the field's
        // edges, with 8 dp of space below it.
        Text(
            text = hint,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.body2
        )
        // The border uses primary500 while focused and surface300 otherwise. The text and
        // background colors come from the theme in both states.
        OutlinedTextField(
            value = title,
            onValueChange = onValueChanged,
            modifier = Modifier.fillMaxWidth(),
            textStyle = AlifTheme.typography.body2,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor = AlifTheme.colors.background,
                focusedBorderColor = AlifTheme.colors.primary500,
                unfocusedBorderColor = AlifTheme.colors.surface300
            )
        )
    }
}
