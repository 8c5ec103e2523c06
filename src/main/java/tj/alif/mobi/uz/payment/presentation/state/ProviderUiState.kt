/*
 * Holds the immutable state for the provider payment screen, covering loading progress, saved and
 * suggested payments, providers and search. Since it is a data class, updates are made with copy.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.ProviderIconsModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.uz.payment.data.model.TopPaymentDto

/**
 * The three loading flags start true, so a new state counts as loading until each is set false.
 * Lists start empty, and the icons and requisite start null.
 */
data class ProviderUiState(
    val loadingFavorites: Boolean = true,
    val loadingMyHome: Boolean = true,
    val loadingProvides: Boolean = true,
    val topPaymentsIcons: ProviderIconsModel? = null,
    val favorites: List<FavoriteData> = emptyList(),
    val myHome: List<FavoriteCategoryPayload> = emptyList(),
    val providerActionType: ProviderActionType = ProviderActionType.PAYMENT,
    val providers: List<BaseProvider> = emptyList(),
    val topPayments: List<TopPaymentDto> = emptyList(),
    val args: String = "",
    val isSearch: Boolean = false,
    val testGroup: String = "",
    val paymentRoute: String = "payment_screen",
    val searchText: String = "",
    val isRandomCashBack: Boolean = false,
    val isAddFavorite: Boolean = false,
    val uiImageUrl: String = "",
    val requisite: UiTransferCategoryModel? = null
)
