/*
 * Shows a bottom sheet that lists cards from the view model's state and returns the picked card,
 * with its position, to the previous screen. The stateful entry point collects the view model's UI
 * state flow and passes the resulting State to a stateless content function. That function renders
 * either a loading item, or a header, one row per card and an add-card row. Picking a card
 * navigates back with a result, while the add row navigates forward by route.
 */
package tj.alif.mobi.requisite.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import tj.alif.mobi.requisite.presentation.arguments.SelectCardRequisiteData
import tj.alif.mobi.requisite.presentation.viewmodels.requisitecardlist.RequisiteCardListUIState
import tj.alif.mobi.requisite.presentation.viewmodels.requisitecardlist.RequisiteCardListViewModel

@Composable
fun CardListRequisiteBottomSheet(
    model: RequisiteCardListViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectCardRequisiteData>
) {
    CardListRequisiteBottomSheetContent(
        model.uiState.collectAsState(),
        navController,
        resultBackNavigator
    )
}


/**
 * Reading uiState.value inside the list builder means a change to loading or cards rebuilds the
 * items.
 */
@Composable
fun CardListRequisiteBottomSheetContent(
    uiState: State<RequisiteCardListUIState>,
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectCardRequisiteData>
) {
    // Caps the sheet at 95% of screen height. For example, on an 800 dp screen the list grows to
    // at most 760 dp and scrolls beyond that.
    val maxHeight = (LocalConfiguration.current.screenHeightDp * .95).dp

    LazyColumn(
        modifier = Modifier
            .imePadding()
            .background(AlifTheme.colors.surface500)
            .heightIn(max = maxHeight)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While loading, only the loading item shows, and the header, cards and add row appear
        // once loading is false.
        if (uiState.value.loading){
            item(content = cardListLoadingItem)
        }else{
            item(content = cardListHeaderItem)
            // Null balance, account name and gate become empty strings. A null providerMethod
            // falls back to the UZCARD name, uppercased before the logo lookup.
            itemsIndexed(
                items = uiState.value.cards,
                itemContent = { i, data ->
                    CardVerticallyItem(
                        data.balance ?: "",
                        data.accountName ?: "",
                        data.gate ?: "",
                        data.gate ?: "",
                        data.isDefault,
                        false,
                        maskedNumber = data.maskedNumber,
                        cardIcon = Utils.findLogoCard(
                            (data.providerMethod ?: CardType.UZCARD.name).uppercase()
                        ),
                        onCardSelected = {
                            resultBackNavigator.navigateBack(result = SelectCardRequisiteData(data, i))

                        }
                    ) {}
                }
            )
            // The add row is always enabled and uses a plain route, so nothing comes back to this
            // sheet through resultBackNavigator.
            item {
                AddCardBottomSheetItem(addButtonEnabled = true) {
                    navController.navigate("add_card_screen")
                }
            }
        }
    }
}
