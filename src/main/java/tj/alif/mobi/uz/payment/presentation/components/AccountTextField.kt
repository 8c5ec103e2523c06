/*
 * Renders a rounded account-number input: an optional tappable prefix chip, then a bordered box
 * with a floating label, an optional fixed prefix and a single-line text field, followed by an
 * error line that fades in and out with isError. The caller owns the text. Each edit goes out
 * through textChanged, and every recomposition copies the passed text back into a local
 * TextFieldValue, which keeps only the selection of its own. Focus is kept in local state and
 * drives the border color, the label position and the fixed prefix together. Two launched effects
 * can request focus when the field first appears.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun AccountTextField(
    text: String,
    defaultPrefix: String,
    selectedPrefix: String,
    label: String = "",
    isError: Boolean = false,
    showKeyBoard: Boolean = false,
    isMultiField: Boolean = false,
    isSupportMultiPrefix: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textChanged: (String) -> Unit = {},
    onPrefixSelect: (String) -> Unit = {},
) {
    // Shared by both launched effects and the BasicTextField modifier. Composition attaches the
    // modifier before effects run, so the requests have a target.
    val focusRequester = remember { FocusRequester() }
    // Null when no keyboard controller is provided; the ?. call then just skips showing the
    // keyboard.
    val keyController = LocalSoftwareKeyboardController.current
    // Provided below so the selection handle and highlight use theme colors inside this field
    // only.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400
    )
    // Written only by onFocusEvent. The border, label, prefix and placeholder logic all read it,
    // so they switch together when focus changes.
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once on entering composition; later showKeyBoard changes do not
    // rerun it. If the field leaves composition during the 300 ms delay, the coroutine is
    // cancelled and neither focus nor keyboard is requested.
    LaunchedEffect(key1 = Unit) {
        if (showKeyBoard.not()) return@LaunchedEffect
        delay(300)
        focusRequester.requestFocus()
        keyController?.show()
    }
    // Uses the error color only while focused. For example, isError true with no focus gives
    // surface300, even though the error line below is visible.
    val borderColor = when {
        isError && isFocused.value -> AlifTheme.colors.error
        isFocused.value -> AlifTheme.colors.primary500
        else -> AlifTheme.colors.surface300
    }
    // Runs on first composition and again on every showKeyBoard change. For single fields it
    // requests focus whatever showKeyBoard is, but it does not show the keyboard. With
    // isMultiField true, focus comes only from the effect above or from the user.
    LaunchedEffect(key1 = showKeyBoard) {
        if (!isMultiField) focusRequester.requestFocus()
    }
    // Kept across recompositions so the selection and composition survive; only its text is
    // replaced from the parameter.
    val textData = remember {
        mutableStateOf(
            value = TextFieldValue()
        )
    }
    // Runs on every recomposition, so the caller's text wins. If textChanged does not lead to a
    // new text value, the typed input reverts to the old text on the next pass, while the
    // selection is left as is.
    textData.value = textData.value.copy(text = text)
    CompositionLocalProvider(
        LocalTextSelectionColors provides customTextSelectionColors
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The chip only reports the current selectedPrefix when tapped; choosing and passing
            // back a new prefix is the caller's job.
            if (isSupportMultiPrefix) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clip(shape = RoundedCornerShape(16.dp))
                        .wrapContentWidth()
                        .height(69.dp)
                        .background(color = AlifTheme.colors.background)
                        .clickable { onPrefixSelect(selectedPrefix) },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = selectedPrefix,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
            // The start padding drops to 8 dp when the chip is present, because the chip already
            // carries the 16 dp outer margin. The border and the clip use the same 16 dp shape, so
            // the background stays inside the outline.
            Column(
                modifier = Modifier
                    .padding(start = if (isSupportMultiPrefix) 8.dp else 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(68.dp)
                    .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = AlifTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Floating label: when focused or non-empty, the label sits small at the top.
                // Otherwise a 20 dp spacer holds its place and decorationBox draws the label
                // inside the field. The else-if is the exact negation, so exactly one branch
                // renders.
                if (isFocused.value || text.isNotEmpty()) Text(
                    text = label,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
                else if (isFocused.value.not() && text.isEmpty()) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The fixed prefix shows only for single-prefix fields and only while focused,
                    // so an unfocused filled field shows its text without the prefix.
                    if (defaultPrefix.isNotEmpty() && isSupportMultiPrefix.not() && isFocused.value) {
                        Spacer(modifier = Modifier.width(14.dp))
                        Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(top = 2.dp),
                            text = defaultPrefix,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.title2
                        )
                    }
                    // Does not depend on focus. For example, with a non-empty defaultPrefix, no
                    // chip and no focus, the prefix is hidden but the padding stays 2 dp, so the
                    // text sits near the box edge.
                    val paddingStart = if (isSupportMultiPrefix.not() && defaultPrefix.isNotEmpty()) 2.dp else 16.dp
                    BasicTextField(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = paddingStart, top = 2.dp)
                            .focusRequester(focusRequester)
                            .onFocusEvent { focusState ->
                                isFocused.value = focusState.isFocused
                                // On gaining focus, the selection collapses to the end of the
                                // current text. Losing focus only clears isFocused and leaves the
                                // selection alone.
                                if (focusState.isFocused) {
                                    // Keep the cursor at the end of the entered text
                                    textData.value = textData.value.copy(
                                        selection = TextRange(textData.value.text.length)
                                    )
                                }
                            },
                        value = textData.value,
                        onValueChange = { newValue ->
                            textData.value = newValue
                            textChanged(newValue.text)
                        },
                        singleLine = true,
                        textStyle = AlifTheme.typography.title2.copy(color = AlifTheme.colors.basic500),
                        keyboardOptions = keyboardOptions,
                        cursorBrush = SolidColor(value = AlifTheme.colors.primary500),
                        decorationBox = { innerTextField ->
                            // Label acts as a placeholder while the field is empty and unfocused
                            if (isFocused.value.not() && text.isEmpty()) {
                                // Uses the same title2 style as the input, so the placeholder
                                // lines up with the text that replaces it.
                                Text(
                                    text = label,
                                    color = AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.title2
                                )
                            }
                            innerTextField()
                        },
                    )
                }
            }
        }
    }
    // Emitted after the provider block rather than inside it, so this composable has two root
    // nodes and the parent layout decides where the error line goes. The fade runs between 0.4 and
    // full alpha, not from zero.
    AnimatedVisibility(
        visible = isError,
        enter = fadeIn(initialAlpha = 0.4f),
        exit = fadeOut(targetAlpha = 0.4f)
    ) {
        // A 16 dp start padding aligns this line with the field box when there is no prefix chip.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            text = "",
            color = AlifTheme.colors.error,
            style = AlifTheme.typography.caption1
        )
    }
}
