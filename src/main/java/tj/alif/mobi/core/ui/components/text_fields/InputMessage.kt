/*
 * Draws a single-line outlined text input with a fixed 56 dp height and rounded corners, and shows
 * a count of remaining characters in its bottom-end corner while it has focus. The caller owns the
 * text: textValue is displayed as given, and each edit is passed up through textChanged only when
 * it fits within maxCharSize. The field therefore changes only when the caller writes the accepted
 * value back. A remembered focus flag, set by the field's focus callback, decides whether the
 * counter is drawn.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InputMessage(
    maxCharSize: Int,
    placeHolder: String,
    textValue: TextFieldValue,
    textChanged: (TextFieldValue) -> Unit
) {
    // Kept across recompositions by remember; writing it from onFocusChanged recomposes the Box,
    // which shows or hides the counter.
    val hasFocus = remember { mutableStateOf(false) }

    Box {
        // This modifier goes to the OutlinedTextField, so the focus callback follows that field's
        // focus, not the whole Box.
        val modifier = Modifier
            .onFocusChanged { hasFocus.value = it.hasFocus }
            .border(0.1f.dp)
            .fillMaxWidth()
            .height(56.dp)

        // The outline switches from surface300 to primary500 when the field gains focus.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = AlifTheme.colors.basic500,
            backgroundColor = Color.Transparent,
            cursorColor = AlifTheme.colors.primary500,
            focusedBorderColor = AlifTheme.colors.primary500,
            unfocusedBorderColor = AlifTheme.colors.surface300
        )

        val shape = RoundedCornerShape(16.dp)

        // With maxCharSize 10 and ten characters already entered, typing one more gives 11 > 10,
        // so textChanged is not called and the field keeps showing textValue; a paste that would
        // go over the limit is dropped whole, not cut short.
        OutlinedTextField(
            value = textValue,
            onValueChange = {
                // Input longer than the limit is dropped
                if (it.text.length <= maxCharSize)
                    textChanged(it)
            },
            modifier = modifier,
            placeholder = {
                Text(
                    text = placeHolder,
                    modifier = Modifier.offset(y = (3).dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            },
            maxLines = 1,
            shape = shape,
            colors = colors
        )

        // Remaining character count, shown while focused
        if (hasFocus.value) {
            // With maxCharSize 20 and the text "hello", this shows 20 - 5 = 15.
            Text(
                text = (maxCharSize - textValue.text.length).toString(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.tiny3
            )
        }
    }
}
