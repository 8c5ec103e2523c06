package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.presentation.components.MyCardEmptyItem
import tj.alif.mobi.transfer.presentation.components.MyCardItem
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState

/**
 * Shows the user's cards in a lazy column, or a single placeholder that navigates to the
 * "add_card_screen" route when the list is empty.
 */
@Composable
fun TransferMyCardSection(
    uiState: State<TransferInitialUIState>,
    eventDispatcher: (TransferInitialIntent) -> Unit,
    navController: DestinationsNavigator,
) {


    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Reading uiState.value inside the list content makes this block run again when the state
        // changes, so the branch follows the current cards.
        if (uiState.value.cards.isEmpty()) {
            item {
                MyCardEmptyItem(
                    onClick = {
                        navController.navigate("add_card_screen")
                    }
                )
            }
            // Returning early skips the items block, so the placeholder and the cards never appear
            // together.
            return@LazyColumn

        }

        // Card ids are the keys, so they must be unique, since Compose lazy lists reject duplicate
        // keys. A masked number of "4444***1234" with name "Main" shows "1234 • Main". A null card
        // type falls back to HUMO. A tap sends ChangeCardBinState before GetCardDetails, and a
        // null gate is sent as "".
        items(
            uiState.value.cards,
            key = { item -> item.id }) { data ->

            MyCardItem(
                Utils.removeDiram(data.balance ?: "", stringResource(R.string.currency_uzs)),
                (data.maskedNumber ?: "").substringAfter("***") + " • ${data.cardName}",
                Utils.findLogoCard(data.cardType?.uppercase() ?: CardType.HUMO.name),
                onClick = {
                    eventDispatcher.invoke(TransferInitialIntent.ChangeCardBinState)
                    eventDispatcher.invoke(
                        TransferInitialIntent.GetCardDetails(
                            id = data.id, gate = data.gate ?: "",
                        ),
                    )
                }
            )

        }
    }
}
