package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.core.model.favorite.FavoriteData

// Item key selector for the pinned transfers list
object FavoriteDataUuidKey : (FavoriteData) -> Any? {
    /**
     * Lazy list keys must be unique, so each item needs a distinct uuid.
     */
    override fun invoke(favoriteData: FavoriteData) = favoriteData.uuid
}
