/*
 * Shows a single-line text field inside a rounded, bordered card, with a count of remaining
 * characters to its right. The caller owns the text: it passes textValue in and gets each accepted
 * edit through onValueChanged. An edit is passed on only if it fits within maxCharLength. The
 * border color follows the field's focus, and focus plus the soft keyboard are requested when
 * showKeyboard changes while focus is true.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun EditFieldWithCount(
    textValue: String,
    focus: Boolean,
    showKeyboard: Boolean,
    maxCharLength: Int = 20,
    placeHolderText: String = stringResource(id = R.string.transfer_uz_message),
    placeHolderColor: Color = AlifTheme.colors.basic300,
    placeHolderStyle: TextStyle = AlifTheme.typography.body2,
    hasPlaceHolderText: Boolean = false,
    backgroundColor: Color = AlifTheme.colors.background,
    onValueChanged: (String) -> Unit,
) {
    // Set by onFocusChanged on the TextField. It only drives the border color chosen below.
    val focused = remember { mutableStateOf(false) }
    val localKeyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester stays attached to the TextField across recompositions. The
    // LaunchedEffect below relies on that attachment when it calls requestFocus.
    val focusRequester = remember { FocusRequester() }
    val modifier = Modifier
        .height(56.dp)
        .fillMaxWidth()
    val shape = RoundedCornerShape(16.dp)
    val borderColor = if (focused.value) {
        AlifTheme.colors.primary500
    } else {
        AlifTheme.colors.surface300
    }

    // Zero elevation leaves the thin border as the only outline. It switches between primary500
    // when focused and surface300 otherwise.
    Card(
        modifier = modifier,
        shape = shape,
        border = BorderStroke(
            width = 0.5.dp,
            color = borderColor
        ),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Keyed on showKeyboard, so it runs on first composition and again only when
            // showKeyboard changes. A change to focus alone does not rerun it. When focus is false
            // it does nothing, and it never hides the keyboard.
            LaunchedEffect(showKeyboard) {
                if (focus) {
                    focusRequester.requestFocus()
                    localKeyboardController?.show()
                }
            }
            // Background and indicator colors are transparent, so the row's backgroundColor and
            // the card border show instead of the default fill and underline.
            TextField(
                value = textValue,
                onValueChange = remember(key1 = maxCharLength, key2 = onValueChanged) {
                    fun(value: String) {
                        // An edit that is too long is dropped whole, not cut short, and textValue
                        // keeps the old text. For example, with a limit of 20 and 20 characters
                        // entered, a 21st character gives length 21 and is ignored. A paste that
                        // goes past the limit is rejected entirely.
                        if (value.length <= maxCharLength) onValueChanged(value)
                    }
                },
                modifier = Modifier
                    .weight(1F)
                    .background(backgroundColor)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        focused.value = focusState.hasFocus
                    },
                readOnly = false,
                textStyle = AlifTheme.typography.body2,
                placeholder = {
                    if (hasPlaceHolderText) {
                        // Shown only when hasPlaceHolderText is true, which is false by default.
                        // The default placeHolderText is still read from resources either way.
                        Text(
                            text = placeHolderText,
                            color = placeHolderColor,
                            style = placeHolderStyle
                        )
                    }
                },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    disabledTextColor = AlifTheme.colors.basic300,
                    backgroundColor = colorResource(id = R.color.transparent),
                    cursorColor = AlifTheme.colors.primary500,
                    errorCursorColor = AlifTheme.colors.error,
                    focusedIndicatorColor = colorResource(id = R.color.transparent),
                    unfocusedIndicatorColor = colorResource(id = R.color.transparent),
                    errorIndicatorColor = colorResource(id = R.color.transparent),
                    focusedLabelColor = AlifTheme.colors.basic300,
                    unfocusedLabelColor = AlifTheme.colors.basic300,
                    disabledLabelColor = AlifTheme.colors.basic300,
                    errorLabelColor = AlifTheme.colors.basic300,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                ),
            )
            // Shows characters left: with a limit of 20 and "hello", it displays 15. If textValue
            // arrives already longer than the limit, the number goes negative. The 20dp top
            // padding moves the counter toward the bottom of the 56dp row.
            Text(
                text = "${maxCharLength - textValue.length}",
                modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 8.dp, bottom = 0.dp),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
