/*
 * Renders a single-line input that keeps its own TextFieldValue (text plus cursor and selection)
 * in step with the caller's value string, and reports each edit back as plain text through
 * onValueChange. The caller owns the text and passes it back as value; an effect copies it into
 * local state, keeping the cursor. A visual transformation formats only what is drawn, so the
 * stored and reported text stay unformatted. A hint overlays the empty field, and a clear icon
 * appears once value is non-empty.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.core.ui.utils.formatters.UzPhoneFormatter

/**
 * errorMessage only switches the border to the error style, and keyboardOptions only sets the
 * keyboard type.
 */
@Composable
fun CardNumberTextField(
    hintText: String,
    value: String,
    errorMessage: Boolean,
    showKeyboard: Boolean,
    isText: Boolean = false,
    isPhoneNumber: Boolean = false,
    keyboardOptions: KeyboardType = KeyboardType.Phone,
    onValueChange: (String) -> Unit,
    onClickClear: () -> Unit,
) {

    // Supplied to the text field below through CompositionLocalProvider, so only this field's
    // handle and selection highlight use these colors.
    val textSelectionColors =
        TextSelectionColors(
            handleColor = AlifTheme.colors.primary500,
            backgroundColor = AlifTheme.colors.primary400
        )
    // isText overrides isPhoneNumber: with isText set, no formatting is applied even if
    // isPhoneNumber is true.
    val visualTransformation = when {
        isPhoneNumber && !isText -> UzPhoneFormatter()
        !isText -> SpaceFormatter(count = 4)
        else -> VisualTransformation.None
    }
    val textKeyboardController = LocalSoftwareKeyboardController.current

    // Remembered so the cursor and selection survive recomposition; it starts empty and gets its
    // text from the effect below after the first composition.
    val textFiledValue = remember {
        mutableStateOf(TextFieldValue(""))
    }

    // One requester is kept across recompositions, because the same instance must be attached to
    // the field and used by the effect that requests focus.
    val focusRequester = remember { FocusRequester() }
    // Keyed on value, so this reruns on every change, including each keystroke the caller echoes
    // back. Focus and the keyboard are requested by the separate effect below.
    LaunchedEffect(value) {
        // copy with only the text replaces the text but keeps the current selection and
        // composition.
        textFiledValue.value = textFiledValue.value.copy(value)
    }

    // Callers flip showKeyboard to ask for focus again (e.g. after clear), so every change of the
    // flag, and the first show, requests focus and the keyboard, whichever way it flips.
    LaunchedEffect(showKeyboard) {
        focusRequester.requestFocus()
        // The controller can be null, in which case only focus is requested.
        textKeyboardController?.show()
    }

    // Without an error the border is 0 dp in the background color, so it is invisible; an error
    // gives a 1 dp border in the error color.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = if (errorMessage) 1.dp else 0.dp,
                color = if (errorMessage) AlifTheme.colors.error else AlifTheme.colors.surface500,
                shape = RoundedCornerShape(16.dp)
            )
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the field all width left over after the clear icon.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                // Edits update local state first so the cursor moves at once, then the caller gets
                // the raw text and is expected to echo it back through value.
                BasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusEvent {
                            // Moves a bare cursor to the end when focus arrives, e.g. text "1234"
                            // with the cursor at 0 becomes cursor at 4. A range selection is left
                            // untouched.
                            if (it.isFocused && textFiledValue.value.selection.collapsed) {
                                textFiledValue.value = textFiledValue.value.copy(
                                    selection = TextRange(
                                        index = textFiledValue.value.text.length
                                    )
                                )
                            }
                        },
                    value = textFiledValue.value,
                    onValueChange = {
                        textFiledValue.value = it
                        onValueChange(it.text)
                    },
                    textStyle = AlifTheme.typography.title2.copy(AlifTheme.colors.basic500),
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardOptions),
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(AlifTheme.colors.primary500)
                )

                // The hint follows the caller's value rather than the local text, and is drawn in
                // the same Box over the field's top-start corner.
                if (value.isEmpty()) {
                    Text(
                        text = hintText, color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        }
        // The icon only calls onClickClear; the field empties once the caller passes an empty
        // value back.
        if (value.isNotEmpty()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_clear),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(16.dp)
                    .clickable(onClick = onClickClear),
                tint = AlifTheme.colors.basic500
            )
        }
    }
}
