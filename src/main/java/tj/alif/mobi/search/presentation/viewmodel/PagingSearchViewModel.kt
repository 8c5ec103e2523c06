/*
 * Contract for a paged search screen: screen state comes from uiState, and pages of search results
 * come from pagingSource.
 */
package tj.alif.mobi.search.presentation.viewmodel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.presentation.state.PagingSearchUiState

interface PagingSearchViewModel {
    val uiState: StateFlow<PagingSearchUiState>
    val pagingSource: StateFlow<PagingData<SearchPagingData>>
}
