/*
 * Shows a cashback section: a header whose extra text opens the full list, then one horizontal row
 * chosen from the current state. While loading or after an error the row shows placeholder
 * shimmers, and once cashbacks exist it shows one clickable item per entry. Every click is passed
 * to the caller through navigationDispatcher as a MainIntent.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.cashbacks.CashBackMainItem
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CashBacksShimmer
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.CashBacksState

@Composable
fun CashBacksSection(
    cashBacksState: State<CashBacksState>,
    navigationDispatcher: (MainIntent) -> Unit
) {
    // Reading value here makes the section recompose whenever the state holder changes.
    val state = cashBacksState.value

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            text = stringResource(R.string.menu_cashbacks),
            additionalText = stringResource(R.string.all_cashbacks),
            isAdditionalTextClickable = true,
            onAdditionalClick = { navigationDispatcher(MainIntent.OpenAllCashBacks) }
        )

        // The first matching branch wins, so a state that is both loading and in error shows the
        // loading shimmers. If cashBacks is null or empty with no loading or error, no branch
        // matches and only the header is drawn.
        when {
            state.isLoading -> {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    // Always seven placeholders, whatever the number of items that later arrive.
                    items(7) {
                        CashBacksShimmer()
                    }
                }
            }

            // An error shows the same shimmer row as loading, with no error text.
            state.error.isNotEmpty() -> {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    items(7) {
                        CashBacksShimmer()
                    }
                }
            }

            state.cashBacks.isNullOrEmpty().not() -> {
                LazyRow(contentPadding = PaddingValues(horizontal = 12.dp)) {
                    // Each item sends OpenCashBack with its own storeID.
                    items(state.cashBacks) { entity ->
                        CashBackMainItem(
                            imgUrl = entity.mainScreenPic,
                            onClick = { navigationDispatcher(MainIntent.OpenCashBack(entity.storeID)) }
                        )
                    }
                }
            }
        }
    }
}
