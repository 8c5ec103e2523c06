/*
 * Renders a labeled single-line text input, with the hint string above an outlined field whose
 * text comes from title and every edit sent out through onValueChanged. The field keeps no state
 * of its own, so the caller must store the new string and pass it back as title, or typing will
 * not change what is shown.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun UnidentifiedItem(
    hint: String,
    title: String,
    onValueChanged: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label gets its own 16dp start inset on top of the column's 16dp, so it sits indented
        // from the field's left border.
        Text(
            text = hint,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.body2
        )
        // singleLine keeps the input on one line, and the border switches from surface300 to
        // primary500 while focused.
        OutlinedTextField(
            value = title,
            onValueChange = onValueChanged,
            modifier = Modifier.fillMaxWidth(),
            readOnly = false,
            textStyle = AlifTheme.typography.body2,
            isError = false,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor = AlifTheme.colors.background,
                focusedBorderColor = AlifTheme.colors.primary500,
                unfocusedBorderColor = AlifTheme.colors.surface300,
            )
        )
    }
}
