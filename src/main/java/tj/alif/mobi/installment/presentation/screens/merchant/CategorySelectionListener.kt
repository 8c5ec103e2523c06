/*
 * Handles a category pick from the categories bottom sheet. Inside one coroutine it stores the
 * chosen category in the shared state, requests merchants filtered by that category and the
 * current region, and then hides the sheet.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel

class CategorySelectionListener(
    private val scope: CoroutineScope,
    private val merchantViewModel: MerchantViewModel,
    private val categoriesBottomSheetState: ModalBottomSheetState,
    private val categoryState: MutableState<MerchantCategory>,
    private val regionState: MutableState<Region>
) : (MerchantCategory) -> Unit {
    override fun invoke(it: MerchantCategory) {
        scope.launch {
            categoryState.value = it
            // A category id of 0 is sent as an empty filter
            val id = categoryState.value.id
            // For example, an id of 5 becomes "5", while 0 or null both become an empty string.
            val categoryId = if (id != null && id != 0) id.toString() else ""
            merchantViewModel.getMerchantsAsync(
                categoryId,
                regionState.value.key.toString(),
                "", 1, true
            )
            // hide() is a suspending call, which is why the whole handler runs in scope.launch.
            // The sheet closes only after the fetch call has returned.
            categoriesBottomSheetState.hide()
        }
    }
}
