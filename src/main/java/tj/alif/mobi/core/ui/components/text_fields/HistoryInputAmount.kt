/*
 * Renders a single-line amount input with a prefix label and a 1dp underline that takes the
 * primary color while the field has focus. One FocusRequester is shared, so a tap anywhere in the
 * column focuses the text field. The field's focus callback writes the underline color into state,
 * and the Box at the bottom reads that state. Edits pass through a regex filter before reaching
 * the caller, who owns the value. The Done key hides the supplied keyboard controller.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.CurrencyFormatter
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun HistoryInputAmount(
    prefix: String,
    value: String,
    onValueChange: (newValue: String) -> Unit,
    keyboardController: SoftwareKeyboardController
) {
    // remember keeps one FocusRequester across recompositions, so the clickable and the field's
    // focusRequester modifier always refer to the same object.
    val focusRequester = remember {
        FocusRequester()
    }
    // Underline color state; it stays transparent until the focus callback first assigns a value.
    var lineBackground by remember {
        mutableStateOf(Color.Transparent)
    }

    // These colors are read during composition so the focus lambda below uses plain values instead
    // of reading the theme itself.
    val primaryColor = AlifTheme.colors.primary500
    val transparentColor = AlifTheme.colors.surface300

    val primaryColor2 = AlifTheme.colors.primary500
    // The selection handle and the selection highlight share one color.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = primaryColor2,
        backgroundColor = primaryColor2
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Focus goes to the text field even when the tap lands beside it, such as on the
                // prefix.
                focusRequester.requestFocus()
            },
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = prefix,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            // Padding on an empty Spacer leaves a 5dp gap after the prefix.
            Spacer(modifier = Modifier.padding(start = 5.dp))

            CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                // An edit is accepted only if it has at most 10 integer digits, optionally
                // followed by one comma or dot and at most two digits. For example, "1234,5"
                // passes, "1.234" fails, and an empty string passes. A rejected edit is never
                // forwarded, so the controlled value keeps its previous text.
                BasicTextField(
                    value = value,
                    onValueChange = {
                        val regex = "^[0-9]{0,10}([,.][0-9]{0,2})?$".toRegex()
                        if (it matches regex)
                            onValueChange.invoke(it)
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Focused sets primary500, and any other focus state sets surface300.
                            lineBackground = if (it.isFocused) {
                                primaryColor
                            } else {
                                transparentColor
                            }
                        },
                    textStyle = AlifTheme.typography.subtitle2.copy(
                        color = AlifTheme.colors.basic500
                    ),
                    visualTransformation = CurrencyFormatter(),

                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done

                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController.hide()
                        }
                    ),
                    maxLines = 1,
                    cursorBrush = SolidColor(AlifTheme.colors.primary500)
                )
            }
        }


        // Adds 8dp of vertical space between the input row and the underline.
        Spacer(modifier = Modifier.padding(top = 8.dp))

        // This empty Box is the underline, and it recomposes with the new color whenever
        // lineBackground changes.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(lineBackground)
        ) {

        }
    }
}
