/*
 * Merges each successful favorites-balance result into the shared Utils.favoritesSet and marks the
 * favorite balance as updated. It then passes the whole accumulated map to the adapter, whose
 * callback updates the view model's favorites.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.UpdateFavBalance
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel

internal class FavoritesBalanceCollector(
    private val fragment: AppDataFragment
) : FlowCollector<Resource.Success<FavoritesBalanceModel>> {

    override suspend fun emit(value: Resource.Success<FavoritesBalanceModel>) {
        // The flag is set even when the model or its payload is null.
        Utils.isFavBalanceUpdated = UpdateFavBalance.UPDATED.name
        value.model?.let {
            // Entries stay across emissions, so earlier balances remain until the same uuid
            // arrives again.
            it.payload?.forEach { favorite ->
                tj.alif.mobi.utils.Utils.favoritesSet.put(favorite.uuid, favorite.balance)
            }
        }

        fragment.sectionAdapter.getFavBalance(tj.alif.mobi.utils.Utils.favoritesSet) {
            fragment.viewModel.updateFavorites(it)
        }
    }
}
