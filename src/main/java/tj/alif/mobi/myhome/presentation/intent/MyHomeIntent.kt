/*
 * Lists home screen actions: loading, selecting, editing and deleting favorites, refreshing
 * balance, renaming or deleting the home, and closing. The object variants carry no data.
 */
package tj.alif.mobi.myhome.presentation.intent

import tj.alif.mobi.core.model.favorite.FavoriteData

interface MyHomeIntent {
    data class UploadFavorites(val item: List<FavoriteData>) : MyHomeIntent
    object UpdateBalance : MyHomeIntent
    data class SetSelectedFavorite(val favoriteData: FavoriteData) : MyHomeIntent
    data class ShowDeleteFavoriteDialog(val favoriteData: FavoriteData) : MyHomeIntent
    /**
     * Account and amount arrive as unparsed strings.
     */
    data class UpdateFavorite(val account: String, val amount: String) : MyHomeIntent
    object CloseIntent : MyHomeIntent
    object DeleteFavorite : MyHomeIntent
    data class RenameHome(val name: String) : MyHomeIntent

    object ShowDeletePopUp : MyHomeIntent
    object DeleteMyHome : MyHomeIntent
}
