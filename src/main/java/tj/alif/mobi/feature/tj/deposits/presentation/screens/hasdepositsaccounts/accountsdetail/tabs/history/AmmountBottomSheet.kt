/*
 * Shows a bottom sheet where the user types an optional lower and upper amount and applies them as
 * a history filter. AmountBottomSheet holds both raw strings in remembered state and passes each
 * to a private AmountTextField, which checks every edit against a pattern before handing it back
 * through onValueChange. Pressing the show button parses the strings to floats and reports them
 * first as a FilterModel, then as AmountData. After that it hides the keyboard, clears both fields
 * and calls closeSheet, in that order. The reset link clears the fields but leaves the sheet open.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.CurrencyFormatter
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.AmountData

@Composable
fun AmountBottomSheet(
    filterWithContent: (FilterModel) -> Unit,
    amountSelected: (AmountData) -> Unit,
    closeSheet: () -> Unit
) {
    // The amounts are kept as text, not numbers, so that partial input such as "12," stays exactly
    // as typed until the button parses it.
    val amountFrom = remember { mutableStateOf("") }
    val amountTo = remember { mutableStateOf("") }
    // One controller is read here and shared by both fields and the button, so the Done key and
    // the show button hide the same keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UiUtils.BottomSheetTopCenterLine()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.filter_by_price_title),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            // The weighted spacer takes the free width, pushing the reset link to the right edge
            // while the title stays on the left.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                modifier = Modifier
                    .clickable {
                        // Clearing both values also disables the show button, because its enabled
                        // state is computed from these same two strings.
                        amountFrom.value = ""
                        amountTo.value = ""
                    },
                text = stringResource(R.string.set_default),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body2
            )
        }

        Spacer(modifier = Modifier.padding(top = 40.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The two fixed 160dp boxes with a weighted spacer between them pin the "from" field
            // to the left edge and the "to" field to the right.
            Box(modifier = Modifier.width(160.dp), contentAlignment = Alignment.TopStart) {
                AmountTextField(
                    prefix = stringResource(R.string.from),
                    value = amountFrom.value,
                    onValueChange = { amountFrom.value = it },
                    keyboardController = keyboardController!!
                )
            }


            Spacer(Modifier.weight(1f))

            Box(modifier = Modifier.width(160.dp), contentAlignment = Alignment.TopStart) {
                AmountTextField(
                    prefix = stringResource(R.string.to),
                    value = amountTo.value,
                    onValueChange = { amountTo.value = it },
                    keyboardController = keyboardController!!
                )
            }
        }


        Spacer(modifier = Modifier.padding(top = 30.dp))

        // The button is enabled when at least one field has text. An empty or unparsable field
        // counts as 0f, and a comma is read as a decimal point. For example, from "12,5" and an
        // empty "to" give 12.5f and 0f. The filter label truncates both values with toInt, so it
        // becomes "12-0", while AmountData keeps 12.5 and 0. The orderId value 4 is passed on
        // unchanged.
        DefaultButton(
            text = stringResource(R.string.deposits_history_amount_show),
            enabled = amountFrom.value.isNotEmpty() || amountTo.value.isNotEmpty(),
            onClick = {
                // Input may use ',' as decimal separator
                val mFrom = if (amountFrom.value.isEmpty()) 0f else amountFrom.value.replace(',', '.').toFloatOrNull() ?: 0f
                val mTo = if (amountTo.value.isEmpty()) 0f else amountTo.value.replace(',', '.').toFloatOrNull() ?: 0f
                filterWithContent(
                    FilterModel(
                        orderId = 4,
                        content = "${mFrom.toInt()}-${mTo.toInt()}"
                    )
                )
                amountSelected.invoke(
                    AmountData(mFrom, mTo)
                )
                keyboardController?.hide()
                amountFrom.value = ""
                amountTo.value = ""
                closeSheet.invoke()
            }
        )
    }
}

/**
 * A single labelled amount input with an underline that changes colour with focus. It never stores
 * its own text, so the caller's value is the only copy.
 */
@Composable
private fun AmountTextField(
    prefix: String,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController
) {
    // The requester is attached to the text field below, so a tap anywhere in the column,
    // including on the prefix label, focuses the input.
    val focusRequester = remember { FocusRequester() }
    val colorFocused = AlifTheme.colors.primary500
    val colorUnFocused = AlifTheme.colors.surface300
    val customSelectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary500
    )
    // The underline colour starts transparent and takes the focused or unfocused theme colour once
    // a focus change is reported.
    val linearBackground = remember { mutableStateOf(Color.Transparent) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                focusRequester.requestFocus()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = prefix,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )

            Spacer(modifier = Modifier.padding(start = 5.dp))

            // The custom selection colours apply only inside this provider, so the cursor handle
            // and the selection highlight use the primary colour here alone.
            CompositionLocalProvider(
                LocalTextSelectionColors provides customSelectionColors
            ) {
                // An edit is passed up only if it has at most 10 integer digits, optionally
                // followed by ',' or '.' and up to 2 more digits. For example "1234,56" passes,
                // while "1,234" is dropped and the field keeps its previous value. The empty
                // string matches, so deleting everything is allowed. A lone "," also matches, and
                // the button later parses it as 0f. The visual transformation changes only how the
                // text is displayed; the stored string is the raw input.
                BasicTextField(
                    value = value,
                    onValueChange = { newText ->
                        val regex = "^[0-9]{0,10}([,.][0-9]{0,2})?$".toRegex()
                        if (newText.matches(regex)) {
                            onValueChange.invoke(newText)
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Focus switches the underline between the primary and surface
                            // colours; the state write triggers recomposition of the underline
                            // box.
                            linearBackground.value = if (it.isFocused) colorFocused else colorUnFocused
                        },
                    textStyle = AlifTheme.typography.subtitle2.copy(
                        color = AlifTheme.colors.basic500
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController.hide() }
                    ),
                    maxLines = 1,
                    visualTransformation = CurrencyFormatter(),
                    cursorBrush = SolidColor(AlifTheme.colors.primary500)
                )
            }
        }

        Spacer(modifier = Modifier.padding(top = 8.dp))

        // The empty 1dp box is drawn as the underline, coloured from the focus state above.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(linearBackground.value),
            contentAlignment = Alignment.TopStart
        ) {}
    }
}
