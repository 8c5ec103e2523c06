/*
 * Hands each list of favorites it receives to the fragment view model's updateFavorites, for use
 * as a one-argument callback.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.core.model.favorite.FavoritePayLoad

internal class FavoritesBalanceUpdater(
    private val fragment: AppDataFragment
) : Function1<List<FavoritePayLoad>, Unit> {

    override fun invoke(t: List<FavoritePayLoad>) {
        fragment.viewModel.updateFavorites(t)
    }
}
