/*
 * Draws a single-line phone number field with a thin line under it and an optional status message
 * below that. The caller owns the text: edits go out through textChanged, and the field only shows
 * whatever textFieldValue it is given next. The display format is picked on every recomposition,
 * from the explicit mask or else from the number's prefix. A focus flag held in this composable
 * sets the line colour, and the status string of phoneResponse picks both the line colour and the
 * style of the message.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The field never keeps its own text. If the caller ignores textChanged and passes back the same
 * textFieldValue, typing has no visible effect.
 */
@Composable
fun InputPrimaryNumber(
    textFieldValue: TextFieldValue,
    textChanged: (TextFieldValue) -> Unit,
    endIconClicked: () -> Unit,
    label: String,
    phoneResponse: InputResponseData? = null,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    maskNumber: String = ""
) {
    // Kept across recompositions by remember. It is written only by onFocusChanged and read only
    // when choosing the line colour.
    val isFocused = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = textFieldValue,
            onValueChange = {
                textChanged(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-15).dp)
                .onFocusChanged {
                    // hasFocus is also true when a child of the field holds focus, so the line
                    // stays highlighted while any part of the field is focused.
                    isFocused.value = it.hasFocus
                },
            singleLine = true,
            textStyle = AlifTheme.typography.title2,
            label = {
                Text(
                    text = label,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            },
            // An explicit mask wins; otherwise Tajik (+992) and Russian (+7) numbers get their own grouping
            visualTransformation =
            if (maskNumber.isNotEmpty()) {
                // Every "+" in the mask becomes "#" before the mask is passed on. For example,
                // "+992 ..." is handed over as "#992 ...". Any non-empty mask skips the prefix
                // checks below.
                MaskVisualTransformation(maskNumber.replace("+", "#"))
            } else if (textFieldValue.text.startsWith("+992", ignoreCase = true) && textFieldValue.text.removePrefix("+")
                    .isDigitsOnly()
                && textFieldValue.text.length <= 13
            ) {
                // This branch needs "+992" at the start, only digits after the leading "+", and at
                // most 13 characters in total. "+992901234567" (13 characters) gets this grouping.
                // Once a 14th character is typed, the text falls through to
                // VisualTransformation.None. A second "+" inside the text also fails the digit
                // check.
                PhoneVisualTransformation("0000 00 000 0000", '0')
            } else if (textFieldValue.text.startsWith("+7", ignoreCase = true) && textFieldValue.text.removePrefix("+")
                    .isDigitsOnly()
                && textFieldValue.text.length <= 12
            ) {
                // The same checks apply to "+7" numbers with a 12-character limit. "+79161234567"
                // is 12 characters and is grouped here.
                PhoneVisualTransformation("00 000 000 00 00", '0')
            } else {
                // Text that matches no branch is shown exactly as typed. A lone "+" lands here,
                // because removing the prefix leaves an empty string and isDigitsOnly returns
                // false for it.
                VisualTransformation.None
            },
            trailingIcon = {
                if (textFieldValue.text.isNotEmpty()) {
                    // The icon appears only while the text is non-empty. It does not clear
                    // anything by itself: it calls endIconClicked, and the caller has to supply an
                    // empty value.
                    IconButton(
                        modifier = Modifier
                            .offset(x = 20.dp),
                        onClick = {
                            endIconClicked()
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_input_cancel),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(10.dp)
                            )
                        }
                    )
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.transparent),
                focusedIndicatorColor = colorResource(id = R.color.transparent),
                unfocusedIndicatorColor = colorResource(id = R.color.transparent),
                errorIndicatorColor = colorResource(id = R.color.transparent),
                textColor = AlifTheme.colors.basic500,
                cursorColor = AlifTheme.colors.primary500,
                errorCursorColor = AlifTheme.colors.error,
                focusedLabelColor = AlifTheme.colors.basic300,
                disabledLabelColor = AlifTheme.colors.basic300,
                errorLabelColor = AlifTheme.colors.basic300,
                unfocusedLabelColor = AlifTheme.colors.basic300,
            ),
            keyboardOptions = keyboardOptions,
            maxLines = 1,
        )
        // Focus takes priority over error. An error therefore shows as a red line only when the
        // field is unfocused. Warning and success statuses leave the line in the neutral colour.
        Divider(
            modifier = Modifier.offset(y = (-5).dp),
            color = when {
                isFocused.value -> {
                    AlifTheme.colors.primary500
                }
                phoneResponse?.status == "isError" -> {
                    AlifTheme.colors.error
                }
                else -> {
                    AlifTheme.colors.surface300
                }
            },
            thickness = 1.dp
        )
        // Statuses are matched as exact strings. A null phoneResponse, or any other status value,
        // shows no message.
        when (phoneResponse?.status) {
            "isError" -> {
                Text(
                    text = phoneResponse.message.toString(),
                    color = AlifTheme.colors.error,
                    modifier = Modifier.padding(top = 4.dp),
                    style = AlifTheme.typography.body3
                )
            }
            "isWarning" -> {
                Text(
                    text = phoneResponse.message.toString(),
                    modifier = Modifier.padding(top = 4.dp),
                    color = AlifTheme.colors.surface300,
                    style = AlifTheme.typography.body3
                )
            }
            "isSuccess" -> {
                // The success message puts a check icon, then a 5 dp gap, then the text, all on
                // one vertically centred row.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_card_mobi_check_success),
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.padding(start = 5.dp))
                    Text(
                        text = phoneResponse.message.toString(),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
            else -> {}
        }
    }
}

// True only for a non-empty string made up entirely of digits
fun String.isDigitsOnly(): Boolean {
    // all returns true for an empty string, so the isNotEmpty check is what makes "" false.
    // isDigit accepts any Unicode digit, not only 0–9. "992" gives true, while "" and "99a" give
    // false.
    return this.all { it.isDigit() } && this.isNotEmpty()
}
