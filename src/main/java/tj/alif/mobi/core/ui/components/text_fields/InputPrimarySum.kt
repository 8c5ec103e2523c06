/*
 * Renders a single-line money-amount field whose text is owned by the caller: keystrokes are
 * filtered and only accepted values are passed up through textChanged, and the new text arrives
 * back as textValue. A Box stacks a hidden, width-only copy of the formatted sum under the
 * TextField so a currency sign can sit just after the typed digits. Local focus state and the
 * status of sumResponseData together pick the divider colour. An error line is shown under the
 * divider when the status is "isError".
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.CurrencyFormatter
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Text Field with currency suffix text and decimal input.
 * @param textValue - get data that will be displayed in Text Field
 * @param textChanged - what to do with data which will be transmit to Text Field
 * @param sumResponseData - data whose status is used when there is an error or not
 * @param clearTextClicked - clear text action
 * @param label - label of Text Field
 * @param inputFocused - flag of status
 */
@Composable
fun InputPrimarySum(
    modifier: Modifier = Modifier,
    textValue: String,
    textChanged: (String) -> Unit,
    sumResponseData: InputResponseData? = null,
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
    // Set only by the TextField's focus callback and read only when choosing the divider colour;
    // it survives recomposition but is not saved across configuration changes.
    var hasFocus by remember { mutableStateOf(false) }
    // A transparent handle hides the selection drag handles while keeping a primary400 highlight;
    // these colours are provided only to the TextField below.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = AlifTheme.colors.primary400
    )
    // The field never clears itself: tapping the icon only calls clearTextClicked, which must
    // reset the caller's textValue for the field to empty. The icon is omitted while the text is
    // empty or hasClearButton is false, and the 20.dp offset shifts it right.
    val trailingIconView = @Composable {
        if (textValue.isNotEmpty() && hasClearButton)
            IconButton(
                onClick = { clearTextClicked() },
                modifier = Modifier.offset(20.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clear_text_field),
                    contentDescription = null,
                )
            }
    }
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Box layers its children, so the TextField is drawn over the Row rather than beside it.
        Box(
            contentAlignment = Alignment.BottomStart,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This text is drawn transparent in the same title2 style as the field, so it adds
                // width but is never seen; the currency sign that follows therefore lands where
                // the visible digits end.
                val formattedSum = CurrencyFormatter.currencyFormatter(textValue)
                Text(
                    text = formattedSum,
                    style = AlifTheme.typography.title2,
                    color = Color.Transparent
                )
                // With empty text the sign comes from the TextField placeholder instead, so it is
                // not shown twice.
                if (textValue.isNotEmpty())
                    Text(
                        text = " ${Utils.getCurrencySign(context, currency)}",
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2,
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
            }
            CompositionLocalProvider(
                LocalTextSelectionColors provides customTextSelectionColors
            ) {
                // Because textValue is only updated through textChanged, a rejected edit is simply
                // dropped and the field keeps its old text.
                TextField(
                    value = textValue,
                    onValueChange = {
                        if (it.matches(Regex("^[0-9]{0,10}([,.][0-9]{0,2})?$")))
                            textChanged(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset((-15).dp)
                        .onFocusChanged {
                            // hasFocus is also true when a child of this node holds focus, whereas
                            // the caller is told only whether this node itself is focused.
                            hasFocus = it.hasFocus
                            inputFocused(it.isFocused)
                        },
                    readOnly = readOnly,
                    enabled = enabled,
                    textStyle = AlifTheme.typography.title2,
                    label = {
                        Text(
                            text = label,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body2,
                            modifier = Modifier.padding(
                                bottom = 2.dp
                            )
                        )
                    },
                    placeholder = {
                        Text(
                            text = " ${Utils.getCurrencySign(context, currency)}",
                            color = AlifTheme.colors.basic200,
                            style = AlifTheme.typography.body2
                        )
                    },
                    trailingIcon = trailingIconView,
                    visualTransformation = CurrencyFormatter(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColor,
                        backgroundColor = colorResource(R.color.transparent),
                        focusedIndicatorColor = colorResource(R.color.transparent),
                        unfocusedIndicatorColor = colorResource(R.color.transparent),
                        errorIndicatorColor = colorResource(R.color.transparent),
                        cursorColor = AlifTheme.colors.primary500,
                        errorCursorColor = AlifTheme.colors.error,
                        focusedLabelColor = AlifTheme.colors.basic300,
                        disabledLabelColor = AlifTheme.colors.basic300,
                        errorLabelColor = AlifTheme.colors.basic300,
                        unfocusedLabelColor = AlifTheme.colors.basic300,
                        disabledTextColor = AlifTheme.colors.basic300
                    ),

                    singleLine = true,
                    maxLines = 1,
                )
            }
        }
        // An error status wins over focus. For example, a focused field with status "isError" gets
        // the error colour. A focused field with no error gets primary500 only when enabled. A
        // disabled or unfocused field with no error gets surface300.
        val dividerColor =
            if (hasFocus && sumResponseData?.status != "isError" && enabled) AlifTheme.colors.primary500
            else if (sumResponseData?.status == "isError") AlifTheme.colors.error
            else AlifTheme.colors.surface300
        // The negative y offset pulls the line up against the bottom of the TextField.
        Divider(
            color = dividerColor,
            thickness = 1.dp,
            modifier = Modifier.offset(y = (-5).dp)

        )
        // The status check also smart-casts sumResponseData to non-null, so its message can be
        // read directly.
        if (sumResponseData?.status == "isError") Text(
            text = sumResponseData.message.toString(),
            color = AlifTheme.colors.error,
            modifier = Modifier.padding(
                top = 4.dp
            ),
            style = AlifTheme.typography.body3
        )
    }
}
