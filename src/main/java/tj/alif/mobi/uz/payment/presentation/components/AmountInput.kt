/*
 * Draws an amount entry field with a currency sign that trails the typed digits, a clear button, a
 * spinner while a provider check runs, and an underline and error line driven by a validation
 * result. The caller owns the text: edits go out through textChanged and come back as textValue,
 * and the same holds for focus through focusChanged. The only local state is a focus flag, used to
 * colour the underline. The sign is placed by laying an invisible, same-styled copy of the
 * formatted amount under the TextField in one Box.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.DecimalAmountTransformation
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The caller must feed each textChanged value back as textValue, since the field shows only what
 * it is given. readOnly blocks edits but still lets the field take focus.
 */
@Composable
fun AmountInput(
    modifier: Modifier = Modifier,
    label: String,
    textValue: TextFieldValue,
    textChanged: (TextFieldValue) -> Unit,
    sumResponseData: ValidAmount? = null,
    clearTextClicked: (String) -> Unit,
    hasClearButton: Boolean = true,
    currency: String,
    checkProvider: Boolean,
    readOnly: Boolean = false,
    focusChanged: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // Remembered across recompositions and false until the first focus event. It only picks the
    // focused underline colour, so the caller's own focus tracking stays separate.
    var hasFocus by remember { mutableStateOf(false) }

    // The lambda is handed to the TextField as its trailing icon. It returns nothing when there is
    // no text or a provider check is running, so the slot is empty then.
    val trailingIconView = @Composable {
        if (textValue.text.isNotEmpty() && !checkProvider) {
            // hasClearButton only hides the icon; it does not change when the other conditions
            // apply. The 20 dp offset moves the icon toward the end edge, and clearTextClicked
            // gets the raw text, not the formatted one.
            if (hasClearButton) {
                IconButton(
                    onClick = { clearTextClicked(textValue.text) },
                    modifier = Modifier.offset(x = 20.dp, y = 0.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.delete_circle),
                        contentDescription = "delete",
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }

    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.BottomStart
        ) {
            // Invisible copy of the amount that places the currency sign right after the typed text
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // It uses the same title2 style as the TextField's textStyle, so its width follows
                // the visible amount and the sign Text sits just past it. If one style changes
                // without the other, the sign drifts off the digits.
                Text(
                    textValue.text.toCurrencyFormat(),
                    color = Color.Transparent,
                    style = AlifTheme.typography.title2
                )
                // With empty text the sign is skipped here, because the TextField placeholder
                // shows it instead. The 13 dp bottom padding lifts the smaller body2 sign relative
                // to the title2 amount.
                if (textValue.text.isNotEmpty()) {
                    Text(
                        " ${Utils.getCurrencySign(context, currency)}",
                        modifier = Modifier.padding(bottom = 13.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                }
            }
            // It is declared after the Row, so it is drawn on top and takes the touches. The -15
            // dp shift is measured against the Row's position; changing either one moves the sign
            // relative to the digits.
            TextField(
                value = textValue,
                onValueChange = textChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = -(15.dp))
                    .onFocusChanged {
                        // The caller is told first, then the local flag that drives the underline
                        // colour is updated, both from the same focus event.
                        focusChanged(it.hasFocus)
                        hasFocus = it.hasFocus
                    },
                readOnly = readOnly,
                textStyle = AlifTheme.typography.title2,
                label = {
                    Text(
                        label,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )
                },
                placeholder = {
                    Text(
                        " ${Utils.getCurrencySign(context, currency)}",
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                },
                leadingIcon = null,
                trailingIcon = trailingIconView,
                isError = false,
                visualTransformation = DecimalAmountTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    disabledTextColor = AlifTheme.colors.basic300,
                    backgroundColor = colorResource(R.color.transparent),
                    cursorColor = AlifTheme.colors.primary500,
                    errorCursorColor = AlifTheme.colors.error,
                    focusedIndicatorColor = colorResource(R.color.transparent),
                    unfocusedIndicatorColor = colorResource(R.color.transparent),
                    errorIndicatorColor = colorResource(R.color.transparent),
                    focusedLabelColor = AlifTheme.colors.basic300,
                    unfocusedLabelColor = AlifTheme.colors.basic300,
                    disabledLabelColor = AlifTheme.colors.basic300,
                    errorLabelColor = AlifTheme.colors.basic300
                )
            )
            // matchParentSize makes the overlay cover exactly the Box's size without widening it,
            // so the spinner sits at the end edge, where the clear icon would be, over the field.
            if (checkProvider) {
                Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    AlifBasicProgressBar(
                        modifier = Modifier.size(28.dp)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        }
        // The branches exclude each other through isValid. A focused, valid amount gives
        // primary500. An invalid result with text gives error, focused or not. A null result,
        // empty text, or a valid amount while unfocused gives surface300.
        val dividerColor = when {
            hasFocus && sumResponseData != null && sumResponseData.isValid -> AlifTheme.colors.primary500
            sumResponseData != null && !sumResponseData.isValid && textValue.text.isNotEmpty() -> AlifTheme.colors.error
            else -> AlifTheme.colors.surface300
        }

        Divider(
            modifier = Modifier.offset(y = -(5.dp)),
            color = dividerColor,
            thickness = 1.dp,
            startIndent = 0.dp
        )

        // This is the same condition as the error colour branch, so the red underline and the
        // message always appear and disappear together.
        if (sumResponseData != null && !sumResponseData.isValid && textValue.text.isNotEmpty()) {
            // For LIMIT, both bounds are truncated by toInt, so 1000.99 shows as 1000, and each is
            // followed by the currency_uzs string. Any other errorType falls through to the
            // salom_has_no_limit text.
            val errorText = if (sumResponseData.errorType == ErrorType.LIMIT) {
                stringResource(
                    R.string.limit_error,
                    "${sumResponseData.minLimit.toInt()} ${stringResource(R.string.currency_uzs)}",
                    "${sumResponseData.maxLimit.toInt()} ${stringResource(R.string.currency_uzs)}"
                )
            } else {
                stringResource(R.string.salom_has_no_limit)
            }
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 4.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        }
    }
}
