/*
 * Immutable snapshot of banner items with empty and loading flags, an auth token, a base URL and
 * an optional requisite.
 */
package tj.alif.mobi.home.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.model.ui.response.BannerPayload

data class BannerUIState(
    val banners: List<BannerPayload> = emptyList(),
    val isBannersEmpty: Boolean = false,
    val bannersLoading: Boolean = false,
    val authToken: String = "",
    val bannerBaseUrl: String = "",
    val requisite: UiTransferCategoryModel? = null
)
