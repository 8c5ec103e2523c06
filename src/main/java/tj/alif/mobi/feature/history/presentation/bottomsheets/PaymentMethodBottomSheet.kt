/*
 * Shows a bottom sheet with the list of payment methods and turns the chosen one into a history
 * filter. The selection lives in uiState.selectedPaymentMethodIndex. Each PaymentMethodItem
 * changes it through selectPaymentMethodIndex, and this sheet only reads it. When the button is
 * tapped, the sheet first sends a FilterModel to filterWithContent. It then passes the selected
 * PaymentMethodProps to selectPaymentMethod and finally calls closeSheet.
 */
package tj.alif.mobi.feature.history.presentation.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.history.presentation.components.PaymentMethodItem
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.MainUiState
import tj.alif.mobi.feature.tj.history.R

/**
 * The index in uiState must stay a valid position in paymentMethods, because the click handler
 * reads paymentMethods at that index with no bounds check.
 */
@Composable
fun PaymentMethodBottomSheet(
    uiState: MainUiState,
    selectPaymentMethod: (PaymentMethodProps) -> Unit,
    selectPaymentMethodIndex: (Int) -> Unit,
    paymentMethods: List<PaymentMethodProps>,
    filterWithContent: (FilterModel) -> Unit,
    closeSheet: () -> Unit
) {
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    Card(
        shape = shape,
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp,
    ) {
        // The Box lets the button be drawn over the column, aligned to the sheet's bottom end,
        // instead of being placed after the list.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                UiUtils.BottomSheetTopCenterLine()
                // The 70dp bottom padding leaves room so the last list rows are not hidden under
                // the button that is drawn over them.
                Column(
                    modifier = Modifier.padding(bottom = 70.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.history_payment_method),
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, bottom = 20.dp, end = 16.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.title1,
                    )
                    LazyColumn {
                        // Each row gets its position and a selected flag from comparing that
                        // position with the stored index, so exactly one row matches at a time.
                        itemsIndexed(paymentMethods) { index, methodProps ->
                            PaymentMethodItem(
                                methodProps,
                                index,
                                uiState.selectedPaymentMethodIndex == index,
                                selectPaymentMethodIndex
                            )
                        }
                    }
                }
            }
            // The button is enabled only when the list is not empty, so a click cannot index into
            // an empty list.
            DefaultButton(
                text = stringResource(id = R.string.choose_date_range),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                enabled = paymentMethods.isNotEmpty(),
                onClick = {
                    if (uiState.selectedPaymentMethodIndex == 0) {
                        // Index 0 clears this filter: isSelected is false and no content is set.
                        filterWithContent(FilterModel(orderId = 3, isSelected = false))
                    } else {
                        // Any other index filters by that method's account name. For example,
                        // index 2 sends content = paymentMethods[2].accountName.
                        val paymentAccountName = paymentMethods[uiState.selectedPaymentMethodIndex].accountName
                        filterWithContent(FilterModel(orderId = 3, isSelected = true, content = paymentAccountName))
                    }
                    selectPaymentMethod(paymentMethods[uiState.selectedPaymentMethodIndex])
                    closeSheet.invoke()
                }
            )
        }
    }
}
