/*
 * Renders one merchant cell of a paged lazy grid and asks the view model for the next page when
 * the last loaded cell is composed. The paging state and the selected category, region and search
 * query are shared, mutable state owned by the caller. They are read at request time, so each page
 * request uses the current selection. Tapping a cell stores the merchant and the region key in the
 * current back stack entry's saved state and then navigates to the merchant detail route.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.Merchant
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.installment.data.paging.PagerState
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel

internal class MerchantGridItemContent(
    private val merchantState: PagerState,
    private val merchantViewModel: MerchantViewModel,
    private val categoryState: MutableState<MerchantCategory>,
    private val regionState: MutableState<Region>,
    private val queryState: MutableState<String>,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke(
        items: LazyGridItemScope,
        index: Int
    ) {
        // Casts the item at this index to Merchant, so an item of any other type throws
        // ClassCastException here.
        val merchant = merchantState.items[index] as Merchant

        // Request the next page once the last loaded item is shown
        if (index >= merchantState.items.size - 1 && !merchantState.endReached && !merchantState.isLoading) {
            // A category id of 0 is sent as an empty string rather than "0"; an id of 5 is sent as
            // "5".
            val id = if (categoryState.value.id != 0)
                categoryState.value.id.toString() else ""

            // Only the isLoading and endReached checks above stop recompositions of the last cell
            // from sending more requests.
            merchantViewModel.getMerchantsAsync(
                id,
                regionState.value.key.toString(),
                queryState.value,
                merchantState.page,
                false
            )
        }

        MerchantItem(merchant) {
            // If there is no current back stack entry, both saves are skipped but navigate still
            // runs; a screen reading these values must use the keys "merchant" and "region".
            navController.currentBackStackEntry?.savedStateHandle?.set("merchant", merchant)
            navController.currentBackStackEntry?.savedStateHandle?.set("region", regionState.value.key)
            navController.navigate(InstallmentScreens.MerchantDetail.route)
        }
    }
}
