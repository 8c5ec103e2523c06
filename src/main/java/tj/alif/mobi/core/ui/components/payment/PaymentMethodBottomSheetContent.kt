/*
 * Renders a scrollable bottom-sheet list of payment methods from shared UI state. While loading it
 * shows a placeholder; otherwise it shows a header item, one card row per method and a final
 * add-card row. A card row reports its list index and method through onCardSelect, and the
 * add-card row calls onAddCard.
 */
package tj.alif.mobi.core.ui.components.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.CardVerticallyItem
import tj.alif.mobi.core.ui.components.cards.AddCardBottomSheetItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PaymentMethodBottomSheetContent(
    uiState: State<PaymentMethodUiState>,
    onCardSelect: (index: Int, card: PaymentMethodData) -> Unit,
    onAddCard: () -> Unit
) {
    // Caps the list at 95% of the screen height: an 800dp-tall screen gives a 760dp maximum.
    val defaultMaxHeight = (LocalConfiguration.current.screenHeightDp * 0.95).dp

    LazyColumn(
        modifier = Modifier
            .imePadding()
            .background(color = AlifTheme.colors.surface500)
            .fillMaxWidth()
            .heightIn(max = defaultMaxHeight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While loading, only the single loading item is shown, with no cards and no add-card row.
        if (uiState.value.loading) {
            item(content = PaymentMethodBottomSheetContentLambda1)
        } else {
            item(content = PaymentMethodBottomSheetContentLambda2)

            // The index passed to onCardSelect is the method's position in uiState.value.cards.
            itemsIndexed(items = uiState.value.cards) { index, method ->
                val balance = method.balance ?: ""
                val accountName = method.accountName ?: ""
                val gate = method.gate ?: ""
                // A method without providerMethod gets the UZCARD logo, and the name is uppercased
                // before the logo lookup.
                val providerMethod = method.providerMethod ?: CardType.UZCARD.name
                val card = Utils.findLogoCard(providerMethod.uppercase())
                CardVerticallyItem(
                    balance,
                    accountName,
                    gate,
                    gate,
                    isDefault = method.isDefault,
                    maskedNumber = method.maskedNumber,
                    isShowInstallmentBalance = uiState.value.showInstallmentBalance,
                    cardIcon = card,
                    onCardSelected = { onCardSelect(index, method) },
                    installInfoDialogClick = {}
                )
            }

            // The add-card row always follows the cards, so it still appears when the list is
            // empty.
            item { AddCardBottomSheetItem(addButtonEnabled = true, onAddCardClick = onAddCard) }
        }
    }
}
