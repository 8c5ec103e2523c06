/*
 * Turns each successful favorites-balance result into a map from favorite uuid to balance. It
 * hands the map to the section adapter, whose callback passes the updated favorites to the view
 * model.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel

internal class FavBalanceCollector(
    private val fragment: AppDataFragment
) : FlowCollector<Resource.Success<FavoritesBalanceModel>> {

    override suspend fun emit(value: Resource.Success<FavoritesBalanceModel>) {
        // A new map is built for each emission, so only this result's balances are passed on. A
        // repeated uuid keeps its last balance.
        val set = hashMapOf<String, String>()
        value.model?.let {
            it.payload?.forEach { favorite ->
                set[favorite.uuid] = favorite.balance
            }
        }

        fragment.sectionAdapter.getFavBalance(set) {
            fragment.viewModel.updateFavorites(it)
        }
    }
}
