package tj.alif.mobi.installment.data.paging

import tj.alif.mobi.core.model.installment.merchants.Merchant

/** The merchants' list loaded page by page: the items so far, the next page, and whether the end came. */
data class PagerState(
    val isLoading: Boolean = false,
    val items: List<Merchant?> = emptyList(),
    val error: String? = null,
    val isEndReached: Boolean = false,
    val page: Int = 1,
) {
    val endReached: Boolean get() = isEndReached
}
