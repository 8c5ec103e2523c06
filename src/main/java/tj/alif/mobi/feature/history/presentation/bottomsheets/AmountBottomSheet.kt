/*
 * Shows a bottom sheet where the user types a lower and an upper amount to filter history. Each
 * bound is kept as a remembered string. The reset link and the confirm button both clear the
 * bounds through resetTextFields. On confirm, the two bounds are joined into a "from-to" string
 * and sent inside a FilterModel to filterWithContent; then the keyboard is hidden, the bounds go
 * to amountSelected as AmountData, the fields are cleared and closeSheet runs, in that order.
 * keyboardAsState turns the keyboard (IME) inset into a boolean state.
 */
package tj.alif.mobi.feature.history.presentation.bottomsheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.HistoryInputAmount
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.history.domain.utils.AmountData
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.tj.history.R

@Composable
internal fun AmountBottomSheet(
    filterWithContent: (FilterModel) -> Unit,
    amountSelected : (AmountData) -> Unit,
    closeSheet: () -> Unit
) {

    // Both bounds stay raw strings across recompositions, and an empty string means that bound was
    // not entered; no numeric parsing happens in this file.
    var amountFrom by remember { mutableStateOf("") }
    var amountTo by remember { mutableStateOf("") }

    val focusManager = LocalSoftwareKeyboardController.current
    keyboardAsState()

    androidx.compose.material.Card(
        shape = RoundedCornerShape(
            topEnd = 16.dp,
            topStart = 16.dp
        ),
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            UiUtils.BottomSheetTopCenterLine()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.filter_by_price_title),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
                // The weighted spacer takes the free width, so the reset link sits at the right
                // end of the row even though the row's arrangement is Center.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.set_default),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body2,
                    modifier = Modifier.clickable {
                        // Reset only empties both fields; it does not close the sheet or call any
                        // of the callbacks.
                        resetTextFields(
                            setFrom = {
                                amountFrom = ""
                            },
                            setTo = {
                                amountTo = ""
                            }
                        )
                    }
                )
            }

            Spacer(modifier = Modifier.padding(top = 40.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .width(160.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The keyboard controller is passed with a non-null assertion here, while the
                    // confirm handler below reaches it with a safe call.
                    HistoryInputAmount(
                        prefix = stringResource(id = R.string.from),
                        value = amountFrom,
                        onValueChange = {
                            amountFrom = it
                        },
                        keyboardController = focusManager!!,
                    )
                }
                // The spacer fills the width between the two fixed 160dp boxes, pushing them to
                // opposite edges of the row.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(160.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    HistoryInputAmount(
                        prefix = stringResource(id = R.string.to),
                        value = amountTo,
                        onValueChange = {
                            amountTo = it
                        },
                        keyboardController = focusManager!!
                    )
                }
            }


            Spacer(modifier = Modifier.padding(top = 30.dp))


            // The button becomes enabled once either bound has text, so one side may still be
            // empty when it is pressed.
            DefaultButton(
                text = stringResource(id = R.string.deposits_history_amount_show),
                enabled = amountFrom.isNotEmpty() || amountTo.isNotEmpty()
            ) {
                // An empty bound is sent as 0
                val from = amountFrom.ifEmpty { 0 }
                // ifEmpty gives back either the typed String or the Int 0, so from and to are
                // typed Any, and the toString calls below make both strings. For example, from ""
                // and to "500" give the content "0-500" and AmountData("0", "500").
                val to = amountTo.ifEmpty { 0 }
                val amount = "$from-$to"
                // Only content varies; the other constructor arguments are fixed for this amount
                // filter.
                val finalFilterModel = FilterModel(6, 0, "", true, content = amount)
                filterWithContent(finalFilterModel)
                focusManager?.hide()
                amountSelected(AmountData(from.toString(), to.toString()))
                // Because the fields are cleared before closeSheet, they start empty if this
                // composable stays in the composition and is shown again.
                resetTextFields(
                    setFrom = {
                        amountFrom = ""
                    },
                    setTo = {
                        amountTo = ""
                    }
                )
                closeSheet.invoke()
            }
        }
    }

}

/**
 * Runs the two setters in the order given; it holds no state of its own.
 */
private fun resetTextFields(setFrom: () -> Unit, setTo: () -> Unit) {
    setFrom.invoke()
    setTo.invoke()
}


@Composable
fun keyboardAsState(): State<Boolean> {
    // True while the bottom IME inset, in pixels at the current density, is above zero.
    // rememberUpdatedState keeps one State object and updates its value on each recomposition.
    return rememberUpdatedState(
        WindowInsets.ime.getBottom(LocalDensity.current) > 0
    )
}
