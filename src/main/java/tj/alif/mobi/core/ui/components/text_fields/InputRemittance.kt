/*
 * A Compose amount field for transfers: an invisible-text row and a BasicTextField are stacked in
 * one Box, so the currency sign drawn in the row sits just after the typed amount. The caller owns
 * the amount through textValue and textChanged. The local TextFieldValue mainly keeps the cursor
 * and selection, because its text is overwritten from textValue on every recomposition. Focus and
 * the keyboard are driven by the focus and showKeyboard parameters through a LaunchedEffect, and
 * focus changes are reported back through inputFocused.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.CurrencyFormatter
import tj.alif.mobi.core.ui.common.DecimalAmountTransformation
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InputRemittance(
    textValue: String,
    textChanged: (textLimit: String) -> Unit,
    label: String,
    textStyle: TextStyle = AlifTheme.typography.display4,
    focus: Boolean,
    showKeyboard: Boolean,
    secondField: Boolean = false,
    currency: String,
    inputFocused: (selected: Boolean) -> Unit,
    textColor: Color = AlifTheme.colors.basic500,
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    val hasFocus = remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The effect reruns only when showKeyboard changes; focus and secondField are read at that
    // moment. When focus is false and secondField is true, the effect does nothing.
    LaunchedEffect(showKeyboard) {
        if (focus) {
            focusRequester.requestFocus()
            keyboardController?.show()
        } else {
            if (!secondField) {
                focusManager.clearFocus()
            }
        }
    }
    // An empty amount is shown as "0" while the field is unfocused.
    val temp = if (textValue.isEmpty()) "0" else textValue
    // While focused, any value that parses to zero becomes empty, so the user types a fresh number
    // instead of appending to a zero. For example, "" or "0.00" shows as "" when focused and as
    // "0" or "0.00" when not, while "5" stays "5".
    val value = if (hasFocus.value && temp.toDoubleOrNull() == 0.0) "" else temp
    val textState = remember { mutableStateOf(TextFieldValue("")) }

    // Only the text is replaced, so the cursor and selection from the last edit survive. The
    // caller's value always wins over the locally typed text.
    textState.value = textState.value.copy(text = value)
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        if (label.isNotEmpty()) {
            Text(
                text = label,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Transparent text in the same style takes up the width of the formatted amount
                // without being seen, which pushes the following currency sign to just past the
                // number.
                Text(
                    text = CurrencyFormatter.currencyFormatter(value, true),
                    color = Color.Transparent,
                    maxLines = 1,
                    style = textStyle,
                )
                Text(
                    text = " ${Utils.getCurrencySign(context, currency)}",
                    color = AlifTheme.colors.surface300,
                    maxLines = 1,
                    style = textStyle,
                )
            }
            // Every edit is stored whole, with its selection, and only the raw text is passed up;
            // no filtering happens here.
            BasicTextField(
                value = textState.value,
                onValueChange = {
                    textState.value = it
                    textChanged(it.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // hasFocus reflects focus anywhere in this node, which controls the
                        // zero-hiding above, while the caller is told only whether this node
                        // itself is focused.
                        hasFocus.value = it.hasFocus
                        inputFocused(it.isFocused)
                    }
                    .onFocusEvent {
                        if (it.isFocused) {
                            // On gaining focus, a bare cursor moves to the end of the text, so
                            // "123" gets its cursor at 3. A real selection with a range is left as
                            // it is.
                            if (textState.value.selection.collapsed) {
                                textState.value =
                                    textState.value.copy(selection = TextRange(textState.value.text.length))
                            }
                        }
                    },
                textStyle = textStyle.copy(color = textColor),
                enabled = enabled,
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                visualTransformation = DecimalAmountTransformation(),
                cursorBrush = SolidColor(AlifTheme.colors.primary500)
            )
        }
    }
}
