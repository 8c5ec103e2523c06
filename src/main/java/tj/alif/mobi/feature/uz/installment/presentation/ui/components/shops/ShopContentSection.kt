/*
 * Renders the merchant shop section of the installment screen from the merchant list in the UI
 * state. While that list is empty it shows a loading placeholder. Otherwise it splits the list
 * into two rows of square logo tiles, and the second row ends with an "all" tile. Tapping a logo
 * opens the merchant detail screen with arguments copied from that merchant, and the "all" tile
 * opens the merchant list screen for the current category.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlin.math.ceil

import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.MerchantLoading
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.destinations.MerchantDetailScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.MerchantScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.MerchantDetailArgs
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

/**
 * Horizontal inset applied to both rows of the section.
 */
private val SectionPadding = 16.dp

/**
 * Used both as the gap between tiles in a row and as the vertical gap between the two rows.
 */
private val RowSpacing = 8.dp

@Composable
fun ShopContentSection(
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (InstallmentIntent) -> Unit
) {
    val merchants = uiState.value.merchants

    // An empty list is treated as still loading, so a list that stays empty keeps showing the
    // placeholder.
    if (merchants.isEmpty()) {
        MerchantLoading()
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SectionPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first row gets the larger half; the second row ends with the "all" button.
            val splitIndex = ceil(merchants.size / 2.0).toInt()

            // With 5 merchants splitIndex is 3, so this row shows indexes 0–2 and the second row
            // shows 3–4 plus the "all" tile, giving three tiles in each row.
            ShopContentBody(
                merchants = merchants,
                start = 0,
                end = splitIndex,
                onClick = { data ->
                    navigator.navigate(
                        MerchantDetailScreenDestination(
                             MerchantDetailArgs(
                                id = data.id,
                                logo = data.logo,
                                name = data.name,
                                recommend = data.recommend,
                                tags = ArrayList(data.tags ?: emptyList()),
                                stores = ArrayList(data.stores),
                            )
                        )
                    )
                }
            )

            // Separates the two rows by the same distance as the tiles within a row.
            Spacer(modifier = Modifier.size(RowSpacing))

            // With a single merchant, splitIndex is 1, so this row holds only the "all" tile; the
            // category id is read from the state when the tile is clicked, not when the row is
            // composed.
            ShopContentBody(
                merchants = merchants,
                start = splitIndex,
                end = merchants.size,
                hasAllButton = true,
                onAllClick = {
                    navigator.navigate(
                        MerchantScreenDestination(uiState.value.currentCategoryId)
                    )
                },
                onClick = { data ->
                    navigator.navigate(
                        MerchantDetailScreenDestination(
                             MerchantDetailArgs(
                                id = data.id,
                                logo = data.logo,
                                name = data.name,
                                recommend = data.recommend,
                                tags = ArrayList(data.tags ?: emptyList()),
                                stores = ArrayList(data.stores),
                            )
                        )
                    )
                }
            )
        }
    }
}

/**
 * Lays out merchants from index start up to but not including end as tiles of equal weight. Both
 * indexes must lie within the list. Tile width depends on how many tiles share the row: with 4
 * merchants the first row has 2 tiles and the second has 3, so their tiles differ in size.
 */
@Composable
private fun ShopContentBody(
    merchants: List<MerchantData>,
    start: Int,
    end: Int,
    hasAllButton: Boolean = false,
    onAllClick: () -> Unit = {},
    onClick: (MerchantData) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(RowSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // The loop index is shifted by start to address the slice, and each click passes that
        // merchant to onClick.
        repeat(end - start) { index ->
            ShopItem(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                image = merchants[start + index].logo,
                onClick = { onClick(merchants[start + index]) },
            )
        }

        // The "all" tile takes the same weight and square shape as a merchant tile, so it counts
        // toward the row's width split.
        if (hasAllButton) {
            AllButton(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                onClick = onAllClick
            )
        }
    }
}
