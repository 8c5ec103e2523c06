/*
 * Shows a full-height modal bottom sheet that lists the cards in paymentMethods under a title row,
 * one card row per card. Tapping a card passes the selection to onSelectedCard and then animates
 * the sheet closed. A remembered boolean flag links each row's info action to an InfoDialog drawn
 * after the sheet. The flag is set by any row and cleared by the dialog's callback.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import java.util.Locale

import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.dialogs.DialogTypes
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.models.PaymentMethods
import tj.alif.mobi.core.ui.theme.AlifTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentBottomSheet(
    backgroundColor: Color = AlifTheme.colors.background,
    paymentMethods: PaymentMethods,
    addButtonEnabled: Boolean = true,
    onDismiss: () -> Unit,
    onSelectedCard: (CardData) -> Unit,
    onAddCardClick: () -> Unit,
) {
    // Kept with remember, so the flag lasts across recompositions but resets when the composable
    // leaves composition or is recreated.
    val (infoDialogState, setInfoDialogState) = remember { mutableStateOf(false) }
    // Skipping the partially expanded state makes the sheet open and close only between fully
    // expanded and hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // hide() is a suspend function, so it runs in the remembered scope after the caller is told
    // about the dismissal.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss.invoke()
            scope.launch { sheetState.hide() }
        },
        sheetState = sheetState,
        containerColor = backgroundColor,
        dragHandle = null
    ) {
        LazyColumn(
            modifier = Modifier
                .background(backgroundColor)
                .wrapContentWidth()
                .padding(bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PaymentMethodTitleItem()

            // Card ids become item keys and must be unique, because LazyColumn throws on duplicate
            // keys.
            items(items = paymentMethods.cards, key = { it.id }) {
                val hideCardNumber = it.maskedNumber ?: ""

                val code = it.cardType ?: ""

                val balance = it.balance ?: ""

                val cardLabel = it.cardName ?: ""

                val gate = it.gate ?: ""

                // A null type falls back to the UZCARD logo. "visa" becomes "VISA", but an empty
                // string stays empty and is passed on as is.
                val localizedCode = it.cardType?.uppercase(Locale.ROOT) ?: CardType.UZCARD.name

                CardVerticallyItem(
                    balance = balance,
                    name = cardLabel,
                    type = code,
                    gate = gate,
                    maskedNumber = hideCardNumber,
                    cardIcon = Utils.findLogoCard(localizedCode),
                    onCardSelected = {
                        onSelectedCard.invoke(it)
                        scope.launch { sheetState.hide() }
                    },
                    installInfoDialogClick = { setInfoDialogState.invoke(true) }
                )
            }
        }
    }
    // The dialog sits outside the sheet's content, so its visibility depends only on the flag, not
    // on the sheet's state.
    if (infoDialogState) {
        val title = stringResource(R.string.show_qr_pay_with_alif)
        val subtitle = stringResource(R.string.show_qr_pay_with_alif_conditions)
        val type = DialogTypes.NASIYA
        val buttonText = stringResource(R.string.got_it)

        InfoDialog(
            title = title,
            description = subtitle,
            confirmBtnText = buttonText,
            dialogType = type,
        ) {
            // Clearing the flag on confirm removes the dialog on the next recomposition.
            setInfoDialogState.invoke(false)
        }
    }
}
