/*
 * Immutable snapshot of the search screen, replaced whole with copy on each change. The defaults
 * describe a fresh screen: idle, empty query, no result and keyboard shown.
 */
package tj.alif.mobi.search.presentation.state

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.search.data.models.ResentData
import tj.alif.mobi.search.data.models.SearchResultPayload

/**
 * An empty URL or token string means the value has not arrived yet; paymentRoute names the payment
 * screen to open.
 */
data class SearchUiState(
    val loading: Boolean = false,

    val searchText: String = "",
    val data: SearchResultPayload? = null,

    val notFound: Boolean = false,

    val providerUrl: String = "",
    val bankUrl: String = "",
    val authToken: String = "",
    val bannerUrl: String = "",
    val requisite: UiTransferCategoryModel? = null,
    val isPopular: Boolean = false,
    val resentData: List<ResentData> = emptyList(),
    val showKeyboard: Boolean = true,
    val isAddFavorite: Boolean = false,

    val paymentRoute: String = "payment_screen",
)
