/*
 * Renders a single-line numeric amount field with a currency sign, a label, a clear button and an
 * underline whose colour reflects a limit check. The caller owns the text: each edit leaves
 * through textChanged and must return as textValue before it shows. Only whether the field has
 * focus is kept here, and that flag drives both the label choice and the underline colour. When
 * sumResponseData reports an invalid amount and the text is not empty, the underline takes the
 * error colour and a min/max message appears under it.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.CurrencyFormatter
import tj.alif.mobi.core.ui.common.DecimalAmountTransformation
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

/**
 * clearTextClicked receives the raw current text, not the formatted one; sumResponseData may be
 * null, in which case no limit styling or message is shown.
 */
@Composable
fun AmountInput(
    modifier: Modifier = Modifier,
    label: String,
    textValue: TextFieldValue,
    textChanged: (TextFieldValue) -> Unit,
    sumResponseData: ValidateLimitData? = null, // check limit
    clearTextClicked: (String?) -> Unit,
    hasClearButton: Boolean = true,
    currency: String,
    showLabelOnFocus: Boolean = false,
    readOnly: Boolean = false
) {
    // Starts false and is changed only by the onFocusChanged callback on the TextField, so it
    // survives recomposition.
    val hasFocus = remember { mutableStateOf(false) }
    // Scope tied to this composable, needed because bringIntoView suspends while the focus
    // callback does not.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same requester stays attached to the TextField modifier across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Read here because Utils.getCurrencySign needs a context in both the sign text and the
    // placeholder.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Box layers the Row under the TextField, both anchored bottom-start, so the currency sign
        // lines up behind the typed digits.
        Box(contentAlignment = Alignment.BottomStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Transparent copy of the formatted amount in the field's title2 style; it only
                // takes up the width of the digits, pushing the following sign to sit just after
                // the visible number.
                Text(
                    text = CurrencyFormatter.currencyFormatter(textValue.text),
                    color = Color.Transparent,
                    style = AlifTheme.typography.title2
                )

                // With empty text the placeholder shows the sign instead, so it is drawn here only
                // once digits exist.
                if (textValue.text.isNotEmpty()) {
                    Text(
                        text = " " + Utils.getCurrencySign(context, currency),
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                }
            }
            TextField(
                value = textValue,
                onValueChange = textChanged,
                readOnly = readOnly,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = (-15).dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            // Scrolls the field into view inside a scrollable parent each time it
                            // gains focus.
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    }
                    .onFocusChanged { focusState ->
                        hasFocus.value = focusState.hasFocus
                    },
                textStyle = AlifTheme.typography.title2,
                label = {
                    if (textValue.text.isEmpty()) {
                        // Empty text gives three outcomes: unfocused shows the label; focused
                        // shows it only when showLabelOnFocus is false; focused with
                        // showLabelOnFocus true shows no label.
                        if (!hasFocus.value) {
                            Text(
                                text = label,
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body2
                            )
                        } else if (hasFocus.value && !showLabelOnFocus && textValue.text.isEmpty()) {
                            Text(
                                text = label,
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body2
                            )
                        }
                    } else {
                        // Once any text is entered the caller's label is replaced by the fixed
                        // amount_title string.
                        Text(
                            text = stringResource(R.string.amount_title),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body2
                        )
                    }
                },
                placeholder = {
                    Text(
                        text = " " + Utils.getCurrencySign(context, currency),
                        modifier = Modifier.padding(top = 3.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                },
                leadingIcon = null,
                trailingIcon = {
                    if (textValue.text.isNotEmpty() && hasClearButton) {
                        // Shown only when there is text and hasClearButton is true; clearing
                        // itself is left to the caller.
                        IconButton(
                            onClick = { clearTextClicked(textValue.text) },
                            content = {
                                clearIcon()
                            },
                            modifier = Modifier.offset(x = 20.dp)
                        )
                    }
                },
                isError = false,
                visualTransformation = DecimalAmountTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    disabledTextColor = AlifTheme.colors.basic300,
                    cursorColor = AlifTheme.colors.primary500,
                    errorCursorColor = AlifTheme.colors.error,
                    focusedIndicatorColor = colorResource(id = R.color.transparent),
                    unfocusedIndicatorColor = colorResource(id = R.color.transparent),
                    errorIndicatorColor = colorResource(id = R.color.transparent),
                    backgroundColor = colorResource(id = R.color.transparent),
                    focusedLabelColor = AlifTheme.colors.basic300,
                    unfocusedLabelColor = AlifTheme.colors.basic300,
                    disabledLabelColor = AlifTheme.colors.basic300,
                    errorLabelColor = AlifTheme.colors.basic300,
                ),
            )
        }
        // Primary colour when focused with a valid limit result; error colour when the result is
        // invalid and text is present; surface300 otherwise, including when sumResponseData is
        // null or the field is unfocused with a valid result.
        Divider(
            modifier = Modifier.offset(y = (-5).dp),
            color = if (hasFocus.value && sumResponseData != null && sumResponseData.isValid)
                AlifTheme.colors.primary500
            else if (sumResponseData != null && !sumResponseData.isValid && textValue.text.isNotEmpty()) {
                // Reached regardless of focus, so an invalid amount stays red after the field
                // loses focus.
                AlifTheme.colors.error
            } else {
                AlifTheme.colors.surface300
            },
            thickness = 1.dp,
            startIndent = 0.dp
        )
        // Same condition as the error underline, so the message appears exactly when the underline
        // is red.
        if (sumResponseData != null && !sumResponseData.isValid && textValue.text.isNotEmpty()) {
            // With max above zero, errorMessage is formatted with min and max, each followed by
            // currency_uzs; otherwise payment_min_limit is joined directly to min, so min 1000 and
            // max 0 gives payment_min_limit text, then 1000, a space and the currency_uzs text.
            // The unit here comes from currency_uzs, not from the currency parameter.
            Text(
                text = if(sumResponseData.max > 0) stringResource(id = sumResponseData.errorMessage, "${sumResponseData.min} " + stringResource(id = R.string.currency_uzs), "${sumResponseData.max} " + stringResource(id = R.string.currency_uzs)) else stringResource(id = R.string.payment_min_limit) + sumResponseData.min + " " + stringResource(id = R.string.currency_uzs),
                modifier = Modifier.padding(top = 4.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        }
    }
}
