/*
 * Draws a bordered, single-field input row that keeps its own TextFieldValue so the cursor
 * position survives recomposition, while the parent remains the owner of the text. Each edit is
 * checked against maxLength and, for number keyboards, a digits-only rule; only accepted edits
 * update local state and reach onTextChanged. Focus reported back by CustomTextField is stored
 * locally and drives the border color, where the label appears, the clear icon and the error line.
 * Clearing works only if the parent answers onClickClear by passing an empty text, which the
 * LaunchedEffect then copies into local state.
 */
package tj.alif.mobi.requisite.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.components.text_fields.CustomTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R as RequisiteR

@Composable
internal fun RequisiteTextField(
    text: String = "",
    label: String = "",
    isError: Boolean = false,
    hasFocus: Boolean = false,
    replaceSpaces: Boolean = false,
    inputTextStyle: TextStyle = AlifTheme.typography.title2,
    isSingleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClickClear: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onTextChanged: (String) -> Unit = {},
) {
    // Unkeyed remember reads the text parameter only on first composition; later parent changes
    // arrive through the LaunchedEffect below. The cursor starts at the end, so an initial "1234"
    // gets selection 4.
    val state = remember { mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length))) }
    val textColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400
    )

    // Set only by the onFocusChanged callback below; the hasFocus parameter is forwarded to
    // CustomTextField and never read here.
    val focus = remember { mutableStateOf(false) }
    // Branch order matters: a focused field is always primary even when isError is true, so the
    // error color shows only while unfocused.
    val borderColor = when {
        isError && !focus.value -> AlifTheme.colors.error
        focus.value -> AlifTheme.colors.primary500
        else -> AlifTheme.colors.surface300
    }

    // A text from the parent that differs from the local value replaces it and moves the cursor to
    // the end. This is how onClickClear takes effect, since the icon only calls back and never
    // edits state itself.
    LaunchedEffect(text) {
        // The inequality check stops the parent's echo of text the user just typed from resetting
        // the cursor to the end mid-edit.
        if (text != state.value.text) state.value = TextFieldValue(text, TextRange(text.length))
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before clip and border, so the 16dp horizontal margin sits outside the
        // rounded border; clip and border share the same 16dp radius.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    shape = RoundedCornerShape(16.dp),
                    width = 1.dp,
                    color = borderColor
                )
                .fillMaxWidth()
        ) {
            // weight(1f) gives the text area all width left after the optional clear icon and the
            // trailing spacer.
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp, top = 3.dp, bottom = 3.dp)
            ) {
                // Label shown inside the field while it is empty and unfocused
                if (!focus.value && text.isEmpty()) {
                    // Visibility depends on the text parameter, not local state, so the label
                    // follows what the parent last passed in.
                    Text(
                        text = label,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3
                    )
                }
                CompositionLocalProvider(
                    LocalTextSelectionColors provides textColors
                ) {
                    // The change handler is remembered with its inputs as keys, so a new
                    // maxLength, keyboard type or callback rebuilds it instead of using stale
                    // values.
                    CustomTextField(
                        value = state.value,
                        onValueChange = remember(
                            maxLength,
                            keyboardOptions,
                            state,
                            onTextChanged
                        ) {
                            { value: TextFieldValue ->
                                // Numeric keyboards accept digits only
                                val isDigitsOnly = keyboardOptions.keyboardType == KeyboardType.Number
                                // A rejected edit is dropped whole, not trimmed: with maxLength
                                // 10, pasting 12 characters leaves the old value and calls
                                // nothing. With a Number keyboard "12a" is rejected, while an
                                // empty string passes because all() on no characters is true, so
                                // deleting everything still works.
                                if (value.text.length <= maxLength &&
                                    (!isDigitsOnly || value.text.all { it.isDigit() })
                                ) {
                                    // Local state changes before the callback, so the field shows
                                    // the edit even if the parent is slow to pass the new text
                                    // back.
                                    state.value = value
                                    onTextChanged(value.text)
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .fillMaxWidth(),
                        textStyle = inputTextStyle,
                        singleLine = isSingleLine,
                        visualTransformation = visualTransformation,
                        keyboardOptions = keyboardOptions,
                        placeholder = {
                            if (focus.value && text.isEmpty()) {
                                // Together with the overlay label above, the label shows inside
                                // the box when empty and unfocused, as the placeholder when empty
                                // and focused, and nowhere once text exists.
                                Text(
                                    text = label,
                                    color = AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.subtitle3
                                )
                            }
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = AlifTheme.colors.basic500,
                            backgroundColor = Color.Transparent,
                            cursorColor = AlifTheme.colors.primary500,
                            errorCursorColor = AlifTheme.colors.error,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                        hasFocus = hasFocus,
                        replaceSpaces = replaceSpaces,
                        onFocusChanged = remember(
                            key1 = focus,
                            key2 = onFocusChanged
                        ) {
                            { isFocused: Boolean ->
                                focus.value = isFocused
                                // Local focus is updated before the parent hears about it, so
                                // border, label and icon react even if the parent ignores the
                                // callback.
                                onFocusChanged(isFocused)
                            }
                        }

                    )
                }
            }
            // The clear icon shows only when focused and the parent's text is non-empty; tapping
            // it only calls onClickClear.
            if (text.isNotEmpty() && focus.value) {
                Icon(
                    painter = painterResource(R.drawable.ic_clear),
                    tint = AlifTheme.colors.basic500,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onClickClear)
                        .size(16.dp)
                )
            }
            // Keeps a 16dp end gap whether or not the clear icon is present.
            Spacer(Modifier.width(16.dp))
        }
        // Like the border, the error message is hidden while the field is focused, so it
        // disappears as soon as the user starts editing.
        if (isError && !focus.value) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(
                    if (text.isEmpty()) {
                        // An empty text gets the required-field message; any non-empty text gets
                        // the other message below.
                        RequisiteR.string.requisites_required_field
                    } else {
                        RequisiteR.string.history_amountFilter_incorrectFields
                    }
                ),
                modifier = Modifier.padding(start = 32.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        }
    }
}
