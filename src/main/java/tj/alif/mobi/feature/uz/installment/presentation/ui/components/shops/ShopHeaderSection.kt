/*
 * Renders the shop category header from the UI state: while merchantCategories is empty it shows
 * the shimmer placeholder, otherwise a horizontally scrolling row of category chips. Each chip's
 * icon URL is the state's base URL followed by the category's icon name and ".png", and tapping a
 * chip sends ChangeSelectedCategory through the dispatcher.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
internal fun ShopHeaderSection(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit,
) {
    val baseUrl = uiState.value.installmentBaseUrl
    val shops = uiState.value.merchantCategories

    if (shops.isEmpty()) {
        ShopHeaderShimmer()
    } else {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The key is the category id, or the name when the id is null, and LazyRow requires
            // these keys to be unique within the list.
            items(shops, key = { it.id ?: it.name }) { shop ->
                val selected = shop.isSelected == true
                val name = shop.name ?: ""
                val url = baseUrl + shop.iconName + ".png"

                // A category with a null id dispatches the fixed fallback id instead of its own.
                ShopHeaderItem(
                    isSelected = selected,
                    text = name,
                    icon = url,
                    onClick = {
                        onEventDispatcher(InstallmentIntent.ChangeSelectedCategory(categoryId = shop.id ?: 13))
                    },
                )
            }
        }
    }
}
