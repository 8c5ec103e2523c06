/*
 * Looks up the favourite whose uuid matches the constructor value in an app data snapshot and
 * passes it to the app data fragment's click handler.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad

internal class FavoriteItemSelector(
    private val uuid: String,
    private val fragment: HomeFragment
) : (AppDataModel?) -> Unit {

    override fun invoke(appData: AppDataModel?) {
        // A null snapshot, payload or list, or no match, does nothing; with duplicate uuids the
        // first wins.
        appData?.payload?.favorites?.find {
            it.uuid == uuid
        }?.let {
            fragment.appDataFragment.favoriteItemClicked(it)
        }
    }
}
