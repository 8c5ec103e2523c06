/*
 * Reacts to each new search text without launching a coroutine. It writes the text into the shared
 * query state, refetches merchants with that query plus the current category and region, and then
 * mirrors the text into the view model.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.runtime.MutableState
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel

class SearchQueryListener(
    private val merchantViewModel: MerchantViewModel,
    private val categoryState: MutableState<MerchantCategory>,
    private val queryState: MutableState<String>,
    private val regionState: MutableState<Region>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // A category id of 0 is sent as an empty filter
        val id = categoryState.value.id
        val categoryId = if (id != null && id != 0) id.toString() else ""
        // The state is set before the fetch, so queryState.value passed below equals the new text.
        queryState.value = it
        merchantViewModel.getMerchantsAsync(
            categoryId,
            regionState.value.key.toString(),
            queryState.value,
            1, true, true
        )
        // Update the search text
        merchantViewModel.updateSearchTextState(it)
    }
}
