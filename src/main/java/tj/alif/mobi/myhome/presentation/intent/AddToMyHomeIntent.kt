/*
 * Defines the actions an add-to-home screen can send: add or remove a favorite, or search by
 * title.
 */
package tj.alif.mobi.myhome.presentation.intent

import tj.alif.mobi.core.model.favorite.FavoriteData

interface AddToMyHomeIntent {
    data class AddFavorite(val favoriteData: FavoriteData) : AddToMyHomeIntent
    data class RemoveFavorite(val favoriteData: FavoriteData) : AddToMyHomeIntent
    data class Search(val title: String) : AddToMyHomeIntent
}
