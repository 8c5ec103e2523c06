/*
 * Builds a uuid-to-balance map from each successful favorites result and passes it to the section
 * adapter, which hands a value back to updateFavorites on the view model.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel

internal class UpdateClassCollector(private val fragment: AppDataFragment) :
    FlowCollector<Resource.Success<FavoritesBalanceModel>> {
    override suspend fun emit(value: Resource.Success<FavoritesBalanceModel>) {
        val balMap = hashMapOf<String, String>()
        // A later entry with the same uuid overwrites the earlier balance, and a null model or
        // payload leaves the map empty.
        value.model?.payload?.onEach { balPayload ->
            balMap[balPayload.uuid] = balPayload.balance
        }
        fragment.sectionAdapter.getFavBalance(balMap) {
            fragment.viewModel.updateFavorites(it)
        }
    }
}
