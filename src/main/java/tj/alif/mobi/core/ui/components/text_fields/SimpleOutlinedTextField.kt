/*
 * Draws a borderless text input in a row with a clear icon. When it first enters composition it
 * moves focus to the field and shows the soft keyboard after a short delay. A remembered focus
 * flag, updated by the field's focus callback, picks the border colour: primary when focused and
 * transparent otherwise. The text is fully controlled by the caller, who passes it in as text and
 * gets every edit through onTextChange. The clear icon only calls onClearText, so the caller must
 * reset the text.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun SimpleOutlinedTextField(
    modifier: Modifier = Modifier,
    text: TextFieldValue,
    onClearText: () -> Unit = {},
    onTextChange: (TextFieldValue) -> Unit
) {
    // Starts as true, so the first frame already draws the highlighted border and the effect below
    // goes on to show the keyboard.
    val focus = remember { mutableStateOf(true) }
    //request focus
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on a remembered requester that never changes, so this runs once each time the field
    // enters composition, not on every recomposition.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        if (focus.value) {
            // Waits 300 ms before asking for the keyboard; if there is no keyboard controller,
            // nothing is shown.
            delay(300)
            keyboardController?.show()
        }
    }
    Row(
        modifier = modifier
            .background(Color.Transparent)
            .padding(8.dp)
            .then(
                if (focus.value) {
                    // Both branches use the same width and shape and differ only in colour, so the
                    // layout does not shift when focus changes.
                    Modifier.border(
                        width = 1.dp,
                        color = AlifTheme.colors.primary500,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    Modifier.border(
                        width = 1.dp,
                        color = Color.Transparent,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds no text of its own: a typed character appears only after the caller handles
        // onTextChange and passes the new value back as text.
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .padding(8.dp)
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Losing focus sets the flag to false, which switches the border to
                    // transparent until the field is focused again.
                    focus.value = it.isFocused
                },
            readOnly = false,
            textStyle = AlifTheme.typography.body1.copy(color = AlifTheme.colors.basic500),
            cursorBrush = SolidColor(AlifTheme.colors.basic500),
            decorationBox = { innerTextField ->
                innerTextField()
            }
        )
        // Unspecified tint keeps the drawable's own colours, and the null content description
        // gives the icon no accessibility label.
        Icon(
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable {
                    onClearText()
                },
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
