/*
 * Provides two Compose text inputs with a shared look: a transparent Material TextField whose own
 * indicator is hidden, followed by a hand-drawn Divider and an optional error line, all driven by
 * an InputWrapper. DefaultTextField passes typed text straight to its callback. IbanTextField
 * cleans each edit, may prefix "TR" through checkFirstDigit, and displays the result through
 * ibanMaskFilter. That mask groups characters in fours, trails a light-gray placeholder for the
 * rest, and supplies an OffsetMapping so cursor positions match between the raw and the spaced
 * text.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtMost
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.cardProfile.InputWrapper

@Composable
fun DefaultTextField(
    inputWrapper: InputWrapper,
    label: String = "",
    textChanged: (String) -> Unit = {},
) {
    Column(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The field keeps its own TextFieldValue, seeded once from inputWrapper.value with the
        // cursor at the end. Because remember has no key, later changes to inputWrapper.value are
        // not shown while this stays in composition.
        val text =
            remember { mutableStateOf(TextFieldValue(inputWrapper.value, TextRange(inputWrapper.value.length))) }
        val isFocused = remember { mutableStateOf(false) }

        // Both indicator colors are transparent, so the Divider below is the only underline. The
        // -15dp x offset shifts the field to the left of the column.
        TextField(
            value = text.value,
            onValueChange = {
                text.value = it
                textChanged(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-15).dp)
                .onFocusChanged { isFocused.value = it.hasFocus },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            textStyle = AlifTheme.typography.title2,
            label = {
                Text(
                    text = label,
                    modifier = Modifier,
                    style = AlifTheme.typography.body3,
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor = colorResource(id = R.color.transparent),
                cursorColor = AlifTheme.colors.primary500,
                focusedLabelColor = AlifTheme.colors.basic300,
                unfocusedLabelColor = AlifTheme.colors.basic300,
                focusedIndicatorColor = colorResource(id = R.color.transparent),
                unfocusedIndicatorColor = colorResource(id = R.color.transparent),
            ),
        )
        // When unfocused, a neutral line is drawn, raised 5dp. When focused, the line uses the
        // error color if errorId is set and the primary color otherwise.
        if (!isFocused.value) {
            Divider(
                color = AlifTheme.colors.surface300,
                thickness = 1.dp,
                modifier = Modifier.offset(y = (-5).dp)
            )
        } else {
            if (inputWrapper.errorId != null) {
                Divider(
                    color = AlifTheme.colors.error,
                    thickness = 1.dp,
                )
            } else {
                Divider(
                    color = AlifTheme.colors.primary500,
                    thickness = 1.dp,
                )
            }
        }
        // The error text appears whenever errorId is set, focused or not, and is resolved as a
        // string resource id.
        inputWrapper.errorId?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.tiny1
            )
        }
    }
}

@Composable
fun IbanTextField(
    inputWrapper: InputWrapper,
    label: String = "",
    textChanged: (String) -> Unit = {},
    hasFocus: (Boolean) -> Unit = {},
) {
    Column(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // This is seeded once, as in DefaultTextField; edits below always replace it with cleaned
        // text.
        val text =
            remember { mutableStateOf(TextFieldValue(inputWrapper.value, TextRange(inputWrapper.value.length))) }
        val isFocused = remember { mutableStateOf(false) }
        // Each edit drops all whitespace, keeps at most 26 characters, then applies
        // checkFirstDigit. The cursor is always reset to the end, so an edit in the middle moves
        // the cursor there. For example, typing "7" into an empty field yields "TR7", and pasting
        // 24 digits yields "TR" plus those digits, 26 characters in all.
        TextField(
            value = text.value,
            onValueChange = {
                val numberFilter = """\s+""".toRegex()
                val filteredText = it.text.replace(numberFilter, "").take(26)
                val checkedText = checkFirstDigit(filteredText)

                text.value = TextFieldValue(checkedText, TextRange(checkedText.length))

                textChanged(checkedText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-15).dp)
                .onFocusChanged {
                    // The local flag chooses the divider, and the callback lets the caller react
                    // to the same focus change.
                    isFocused.value = it.hasFocus
                    hasFocus(it.hasFocus)
                },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            textStyle = AlifTheme.typography.title2,
            label = {
                Text(
                    text = label,
                    modifier = Modifier,
                    style = AlifTheme.typography.body3,
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor = colorResource(id = R.color.transparent),
                cursorColor = AlifTheme.colors.primary500,
                focusedLabelColor = AlifTheme.colors.basic300,
                unfocusedLabelColor = AlifTheme.colors.basic300,
                focusedIndicatorColor = colorResource(id = R.color.transparent),
                unfocusedIndicatorColor = colorResource(id = R.color.transparent),
            ),
            visualTransformation = VisualTransformation { ibanMaskFilter(it) }
        )
        // This divider and error logic matches DefaultTextField exactly.
        if (!isFocused.value) {
            Divider(
                color = AlifTheme.colors.surface300,
                thickness = 1.dp,
                modifier = Modifier.offset(y = (-5).dp)
            )
        } else {
            if (inputWrapper.errorId != null) {
                Divider(
                    color = AlifTheme.colors.error,
                    thickness = 1.dp,
                )
            } else {
                Divider(
                    color = AlifTheme.colors.primary500,
                    thickness = 1.dp,
                )
            }
        }
        inputWrapper.errorId?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.tiny1
            )
        }
    }
}

// Prefixes "TR" when the input starts with a digit and has 1 or 24 characters
private fun checkFirstDigit(text: String): String {
    // Empty text is returned as is. The lengths 1 and 24 become 3 and 26, so after IbanTextField's
    // 26-character cap the result there is still at most 26.
    return if (text.isNotEmpty()) {
        if (text.first().isDigit() && (text.length == 1 || text.length == 24)) {
            "TR$text"
        } else {
            text
        }
    } else {
        text
    }
}

internal fun ibanMaskFilter(text: AnnotatedString): TransformedText {
    // Longer input is cut to its first 27 characters; the range 0..26 is inclusive.
    val shortText = if (text.text.length >= 27) text.text.substring(0..26) else text.text

    val space = ' '
    val out = buildAnnotatedString {
        for (i in shortText.indices) {
            append(shortText[i])
            // A space follows indices 3, 7, 11, 15, 19, 23 and 25, giving six groups of four and
            // one of two. So 26 characters become 33.
            if (i == 3 || i == 7 || i == 11 || i == 15 || i == 19 || i == 23 || i == 25) append(
                space
            )
        }

        // The style is never popped, so it applies to everything appended after this point, which
        // is only the placeholder.
        pushStyle(SpanStyle(color = Color.LightGray))

        // The placeholder is 33 characters, the full masked length, and only the part beyond what
        // is already built is appended, so it lines up by position. Empty input shows all of it.
        // "TR12" builds "TR12 " (5 characters) and gets the last 28, "xxxx xxxx xxxx xxxx xxxx xx
        // ". 26 characters build 33 and get nothing.
        append(
            "TRxx xxxx xxxx xxxx xxxx xxxx xx ".takeLast(
                33 - length
            )
        )
    }

    val creditCardOffsetTranslator = object : OffsetMapping {
        // Offsets 0 to 3 pass through unchanged. Larger ones gain one step per band of four
        // characters, up to 6 for offsets 24 to 26.
        override fun originalToTransformed(offset: Int): Int {
            // The band edges follow the space positions in out. For example, offset 4 (after
            // "TR12") maps to 5, past the space, and offset 26 maps to 32, just before the
            // trailing space.
            var transformedOffset = offset
            if (transformedOffset > 3) {
                transformedOffset = when {
                    transformedOffset <= 7 -> transformedOffset + 1
                    transformedOffset <= 11 -> transformedOffset + 2
                    transformedOffset <= 15 -> transformedOffset + 3
                    transformedOffset <= 19 -> transformedOffset + 4
                    transformedOffset <= 23 -> transformedOffset + 5
                    transformedOffset <= 26 -> transformedOffset + 6
                    else -> 26
                }
            }
            return transformedOffset
        }

        // Offsets up to 4 pass through. Larger ones lose one step per band, up to 6.
        override fun transformedToOriginal(offset: Int): Int {
            // For example, 5 maps to 4, and 10 maps to 8, so a tap just after the second space
            // lands after the eighth character. 32 maps back to 26.
            var originalOffset = offset
            if (originalOffset > 4) {
                originalOffset = when {
                    originalOffset <= 9 -> originalOffset - 1
                    originalOffset <= 14 -> originalOffset - 2
                    originalOffset <= 19 -> originalOffset - 3
                    originalOffset <= 24 -> originalOffset - 4
                    originalOffset <= 29 -> originalOffset - 5
                    originalOffset <= 31 -> originalOffset - 6
                    else -> 26
                }
            }
            // Here text is the untransformed input, so a tap inside the gray placeholder resolves
            // to the end of the real text. For example, transformed 20 with 6 typed characters
            // gives 16 from the bands, clamped to 6.
            return originalOffset.coerceAtMost(text.length)
        }
    }
    return TransformedText(out, creditCardOffsetTranslator)
}
