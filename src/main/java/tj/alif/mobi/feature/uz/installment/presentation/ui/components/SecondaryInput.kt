/*
 * Shows a themed outlined text field whose text is owned by the caller, and can focus it and open
 * the soft keyboard on request. Each edit goes to onValueChange, and the field shows only the text
 * the caller passes back. Focus is handled in an effect keyed on showKeyboard.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun SecondaryInput(
    modifier: Modifier = Modifier,
    text: String = "",
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = true,
    showKeyboard: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text
    ),
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the effect focuses the same
    // requester that the modifier below attaches.
    val focusRequester = remember { FocusRequester() }
    // The effect restarts only when showKeyboard changes. A change from false to true focuses the
    // field once. Staying true does not focus it again, and a change to false neither hides the
    // keyboard nor clears focus.
    LaunchedEffect(showKeyboard) {
        if (showKeyboard) {
            focusRequester.requestFocus()
            // The keyboard controller can be null, and then only focus moves.
            keyboardController?.show()
        }
    }
    // Both container colors are the same, so focus is shown only by the indicator colour.
    OutlinedTextField(
        modifier = modifier.focusRequester(focusRequester),
        value = text,
        singleLine = singleLine,
        textStyle = AlifTheme.typography.subtitle2,
        shape = RoundedCornerShape(12.dp),
        onValueChange = onValueChange,
        placeholder = placeholder,
        prefix = prefix,
        suffix = suffix,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = AlifTheme.colors.background,
            focusedContainerColor = AlifTheme.colors.background,
            focusedIndicatorColor = AlifTheme.colors.primary500,
            unfocusedIndicatorColor = Color.Transparent,
            unfocusedTextColor = AlifTheme.colors.basic500,
            focusedTextColor = AlifTheme.colors.basic500,
        ),
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
    )
}
