/*
 * Shows a bottom sheet from which the user picks one of their cards. The entry composable collects
 * a Hilt-provided view model's UI state and passes that `State` to a stateless content composable
 * that builds the list. While loading, the list holds only a blank placeholder. Otherwise it shows
 * a spacer, one row per card and an add-card row. Tapping a card returns it through the result
 * navigator, and the add row navigates to the add-card route.
 */
package tj.alif.mobi.uzatto.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.CardVerticallyItem
import tj.alif.mobi.core.ui.components.cards.AddCardBottomSheetItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.uzatto.presentation.viewmodels.impl.CardListViewModelImpl
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.CardListUIState

@Composable
fun SelectCardListBottomSheet(
    viewModel: CardListViewModelImpl = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator : ResultBackNavigator<SelectCardResultNavigatorData>
) {
    // The state is collected only while the lifecycle is at least STARTED. The `State` object
    // itself is passed down, so the content reads `value` during composition and updates when it
    // changes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    SelectCardListBottomSheetContent(
        uiState = uiState,
        navController = navController,
        resultBackNavigator = resultBackNavigator
    )
}

@Composable
fun SelectCardListBottomSheetContent(uiState : State<CardListUIState>,
                                     navController: DestinationsNavigator,
                                     resultBackNavigator : ResultBackNavigator<SelectCardResultNavigatorData>) {
    LazyColumn (
        modifier = Modifier
            .imePadding()
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While loading, no card rows or add-card row exist at all, only the placeholder box.
        if (uiState.value.loading){
            // An empty 220dp box keeps the sheet tall while cards load; it shows only the list's
            // background.
            item {
                // bottom sheet loading cards
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                )
            }
        } else {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                )
            }

            // Each row is keyed by `accountId`, so keys must be unique within `cards`. The
            // lambda's index is the card's position in the current list.
            itemsIndexed(
                items = uiState.value.cards,
                key = { _, card -> card.accountId }
            ) { index, card ->
                val number = card.maskedNumber
                // Null balance, account name and gate become empty strings. The gate value feeds
                // both `type` and `gate`, and the account name is passed as `name`.
                val balance = card.balance ?: ""
                val expo = card.accountName ?: ""
                val name = card.gate ?: ""
                val detailName = card.gate ?: ""
                // A null `providerMethod` falls back to `"UZCARD"`, and any other value is
                // upper-cased, so `"visa"` becomes `"VISA"` before the logo lookup.
                val openName = (card.providerMethod ?: CardType.UZCARD.name).uppercase()
                val logo = Utils.findLogoCard(openName)
                // Selecting a card navigates back with the card and its index, closing the sheet
                // with that result.
                CardVerticallyItem(
                    balance = balance,
                    name = expo,
                    type = name,
                    gate = detailName,
                    isDefault = card.isDefault,
                    withOutCurrency = false,
                    maskedNumber = number,
                    isShowInstallmentBalance = false,
                    cardIcon = logo,
                    onCardSelected = {
                        resultBackNavigator.navigateBack(
                            SelectCardResultNavigatorData(card, index)
                        )
                    },
                    installInfoDialogClick = {

                    }
                )
            }

            item {
                // The add button is always enabled and navigates by the plain route string
                // `"add_card_screen"`.
                AddCardBottomSheetItem(
                    addButtonEnabled = true,
                    onAddCardClick = {
                        navController.navigate("add_card_screen")
                    }
                )
            }
        }
    }
}
