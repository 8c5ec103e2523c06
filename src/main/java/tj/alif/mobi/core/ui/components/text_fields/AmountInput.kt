/*
 * Renders a numeric amount field that filters typed text against a pattern, displays it through a
 * CurrencyFormatter visual transformation, and overlays the currency sign right after the amount.
 * The caller owns the text: accepted edits go out through textChanged and return as textValue, so
 * the composable keeps only a focus flag of its own. That flag, together with the optional
 * ValidAmount result, decides the underline colour. A non-empty amount that fails validation also
 * gets an error message below the field.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import tj.alif.mobi.core.ui.theme.Icon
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.CurrencyFormatter
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AmountInput(
    modifier: Modifier = Modifier,
    textValue: String,
    textChanged: (String) -> Unit,
    sumResponseData: ValidAmount? = null,
    clearTextClicked: () -> Unit,
    label: String,
    currency: String,
    inputFocused: (Boolean) -> Unit,
    readOnly: Boolean = false,
    hasClearButton: Boolean = true,
    enabled: Boolean = true,
    textColor: Color = AlifTheme.colors.basic500
) {

    val context = LocalContext.current
    // Tracks whether the field or a child holds focus and is read only by the divider colour. It
    // is remembered across recompositions but not saved across configuration changes.
    val commission = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the Row beneath the TextField from the bottom-left corner. The
        // transparent copy of the formatted amount therefore has the same width as the visible
        // text, which places the sign just after the last digit.
        Box(contentAlignment = Alignment.BottomStart) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Invisible copy of the formatted amount that places the currency sign right after it
                Text(
                    text = CurrencyFormatter.currencyFormatter(textValue),
                    color = Color.Transparent,
                    style = AlifTheme.typography.title2
                )

                // The sign after the amount appears only once something is typed; an empty field
                // shows the placeholder sign instead.
                if (textValue.isNotEmpty()) {
                    Text(
                        text = "  " + Utils.getCurrencySign(context, currency),
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                }
            }
            // The empty string matches the pattern, so deleting everything is allowed. For example
            // "1234567890.12" and ",5" are accepted, while "12345678901" with eleven digits and
            // "1.234" are dropped. A dropped edit leaves the field showing the previous textValue.
            TextField(
                value = textValue, onValueChange = { newText ->
                    // Up to 10 integer digits and an optional fraction of up to 2 digits
                    if (newText.matches("^[0-9]{0,10}([,.][0-9]{0,2})?\$".toRegex())) {
                        // The field always displays textValue, so an accepted edit only appears
                        // once the caller feeds the new text back in.
                        textChanged(newText)
                    }
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    disabledTextColor = AlifTheme.colors.basic300,
                    backgroundColor = colorResource(id = R.color.transparent),
                    cursorColor = AlifTheme.colors.primary500,
                    errorCursorColor = AlifTheme.colors.error,
                    focusedIndicatorColor = colorResource(id = R.color.transparent),
                    unfocusedIndicatorColor = colorResource(id = R.color.transparent),
                    disabledIndicatorColor = colorResource(id = R.color.transparent),
                    errorIndicatorColor = colorResource(id = R.color.transparent),
                    focusedLabelColor = AlifTheme.colors.basic300,
                    unfocusedLabelColor = colorResource(id = R.color.transparent),
                    disabledLabelColor = colorResource(id = R.color.transparent),
                    errorLabelColor = AlifTheme.colors.basic300,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = (-15).dp)
                    .onFocusChanged {
                        // hasFocus is also true when a child has focus, while the callback
                        // receives isFocused, which is true only for this node itself.
                        commission.value = it.hasFocus
                        inputFocused(it.isFocused)
                    },
                enabled = enabled,
                readOnly = readOnly,
                textStyle = AlifTheme.typography.title2,
                label = {
                    Text(
                        text = label,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )
                },
                placeholder = {
                    Text(
                        text = " " + Utils.getCurrencySign(context, currency),
                        modifier = Modifier.padding(top = 4.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                },
                maxLines = 1,
                trailingIcon = {
                    if (textValue.isNotEmpty() and hasClearButton) {
                        // The button clears nothing by itself; the field empties only when the
                        // caller resets textValue in clearTextClicked.
                        IconButton(
                            onClick = {
                                clearTextClicked()
                            },
                            modifier = Modifier.offset(x = 20.dp)
                        ) {
                            Icon(icon = R.drawable.ic_cross, color = AlifTheme.colors.basic200)
                        }
                    }
                },
                isError = false,
                visualTransformation = CurrencyFormatter(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
        // The branches are checked in order. Focused with a valid result gives primary500. An
        // invalid result with non-empty text gives error whether or not the field is focused.
        // Every other case gives surface300, including a null result or a valid but unfocused
        // field.
        Divider(
            modifier = Modifier.offset(y = (-5).dp),
            color = if (commission.value && sumResponseData != null && sumResponseData.isValid) {
                AlifTheme.colors.primary500
            } else if (sumResponseData != null && !sumResponseData.isValid && textValue.isNotEmpty()) {
                AlifTheme.colors.error
            } else {
                AlifTheme.colors.surface300
            },
            thickness = 1.dp
        )

        // This uses the same condition as the error branch of the divider, so the message and the
        // red line appear and disappear together.
        if (sumResponseData != null && !sumResponseData.isValid && textValue.isNotEmpty()) {
            // Both limits pass through toInt, which drops any fractional part, so a minLimit of
            // 10.9 shows as "10". Each limit is followed by the currency_uzs string rather than
            // the currency argument.
            val errorMessage = if (sumResponseData.errorType == ErrorType.LIMIT) {
                stringResource(
                    R.string.limit_error,
                    "${sumResponseData.minLimit.toInt()} ${stringResource(id = R.string.currency_uzs)}",
                    "${sumResponseData.maxLimit.toInt()} ${stringResource(id = R.string.currency_uzs)}"
                )
            } else {
                // Every error type other than LIMIT shows this single fixed string.
                stringResource(R.string.salom_has_no_limit)
            }

            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        }
    }
}
