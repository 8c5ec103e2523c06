/*
 * Handles a region pick. It stores the new region, refetches merchants for that region and for the
 * category already held in shared state, then hides the bottom sheet held as
 * categoriesBottomSheetState.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel

class RegionSelectionListener(
    private val scope: CoroutineScope,
    private val regionState: MutableState<Region>,
    private val merchantViewModel: MerchantViewModel,
    private val categoriesBottomSheetState: ModalBottomSheetState,
    private val categoryState: MutableState<MerchantCategory>
) : (Region) -> Unit {
    override fun invoke(it: Region) {
        // The region is assigned before the coroutine starts, so the fetch below reads the new
        // key.
        regionState.value = it
        scope.launch {
            // A category id of 0 is sent as an empty filter
            val id = categoryState.value.id
            // For example, an id of 7 is sent as "7", while 0 or null are sent as "".
            val categoryId = if (id != null && id != 0) id.toString() else ""
            merchantViewModel.getMerchantsAsync(
                categoryId,
                regionState.value.key.toString(),
                "", 1, true
            )
            categoriesBottomSheetState.hide()
        }
    }
}
