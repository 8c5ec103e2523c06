/*
 * Holds one immutable snapshot of screen state, with three separate loading flags beside the
 * favorites, home-favorites and categories lists.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.myhome.data.model.response.MyHomeData

/**
 * The defaults give an empty, idle state with no home and no search, and changes go through
 * copy().
 */
data class AddToMyHomeUiState constructor(
    val loadingFavorites: Boolean = false,
    val favorites: List<FavoriteData> = emptyList(),
    val loadingHomeFav: Boolean = false,
    val myHomeFavorites: List<FavoriteData> = emptyList(),
    val localAddedFavorites: List<FavoriteData> = emptyList(),
    val home: MyHomeData? = null,
    val loadingProviders: Boolean = false,
    val categories: List<BaseProvider> = emptyList(),
    val searchText: String = "",
    val topPayment: List<FavoriteData> = emptyList(),
    val isSearch: Boolean = false,
)
