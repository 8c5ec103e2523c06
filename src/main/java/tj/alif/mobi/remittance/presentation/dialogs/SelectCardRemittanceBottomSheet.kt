/*
 * Shows a bottom sheet that lists the user's payment cards for a remittance and sends the choice
 * back to the calling screen through a ResultBackNavigator. The entry composable collects the view
 * model's UI state and passes it to a content composable. While loading, the content shows a
 * shimmer placeholder. Otherwise it shows a drag handle, one row per card and an add-card row at
 * the end. Each tap ends the sheet with a SelectCardResultData.
 */
package tj.alif.mobi.remittance.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.CardVerticallyItem
import tj.alif.mobi.core.ui.components.cards.AddCardBottomSheetItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.remittance.presentation.arguments.SelectCardResultData
import tj.alif.mobi.remittance.presentation.viewmodels.SelectCardRemittanceViewModel
import tj.alif.mobi.remittance.presentation.viewmodels.uistates.SelectCardRemittanceUIState

@Composable
fun SelectCardRemittanceBottomSheet(
    model: SelectCardRemittanceViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectCardResultData>,
) {
    // collectAsState makes the sheet recompose on every new state; the State holder itself is
    // passed on, so the value is read inside the content composable.
    val uiState = model.uiState.collectAsState()
    SelectCardRemittanceBottomSheetContent(
        uiState = uiState,
        navController = navController,
        resultBackNavigator = resultBackNavigator,
    )
}

@Composable
fun SelectCardRemittanceBottomSheetContent(
    uiState: State<SelectCardRemittanceUIState>,
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectCardResultData>,
) {
    // For example, an 800 dp tall screen caps the list at 760 dp; heightIn only sets a maximum, so
    // a short list takes less space.
    val localConfiguration = LocalConfiguration.current
    // The sheet may take up to 95% of the screen height
    val screenHeightDp = (localConfiguration.screenHeightDp * .95).dp

    LazyColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .imePadding()
            .background(color = AlifTheme.colors.surface500)
            .fillMaxWidth()
            .heightIn(max = screenHeightDp)
    ) {
        // While loading, only the shimmer item exists, so cards cannot be picked and the add-card
        // row cannot be tapped.
        if (uiState.value.loading) {
            item {
                ShimmerRemittanceCardList()
            }
        } else {
            item {
                // Drag handle
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 28.dp)
                        .clip(RoundedCornerShape(100))
                        .background(color = AlifTheme.colors.surface400)
                        .height(4.dp)
                        .width(32.dp)
                ) {}
            }

            // The index is the card's position in uiState.value.cards and is returned with the
            // card, so the caller gets both the card and where it sits in the list.
            itemsIndexed(uiState.value.cards) { index, item ->
                val maskedNumber = item.maskedNumber
                // A null gate, balance or name becomes an empty string, and the gate value fills
                // both the payment-method and gate arguments.
                val paymentMethod = item.gate ?: ""
                val balance = item.balance ?: ""
                val cardName = item.cardName ?: ""
                val gate = item.gate ?: ""
                // A card without a type falls back to the UZCARD name, and the type is uppercased
                // before the logo lookup, so lowercase type strings still find a logo.
                val cardType = item.cardType ?: CardType.UZCARD.name
                val logoCard = Utils.findLogoCard(cardType.uppercase())
                CardVerticallyItem(
                    balance,
                    cardName,
                    paymentMethod,
                    gate,
                    item.isDefault ?: false,
                    false,
                    maskedNumber = maskedNumber,
                    cardIcon = logoCard,
                    onCardSelected = {
                        resultBackNavigator.navigateBack(
                            SelectCardResultData(
                                method = item,
                                index = index
                            )
                        )
                    },
                    installInfoDialogClick = { },
                )
            }

            item {
                // The button's enabled flag comes straight from uiState.buttonEnabled; tapping it
                // returns a result with transfer set to true and no card or index.
                AddCardBottomSheetItem(
                    addButtonEnabled = uiState.value.buttonEnabled,
                    onAddCardClick = {
                        resultBackNavigator.navigateBack(SelectCardResultData(transfer = true))
                    }
                )
            }
        }
    }
}
