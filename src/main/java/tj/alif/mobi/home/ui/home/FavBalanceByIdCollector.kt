/*
 * Collects successful favourite-balance results and marks the shared Utils flag as updated. It
 * then builds a uuid-to-balance map and hands it to the fragment's section adapter along with a
 * FavoritesBalanceUpdater.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.UpdateFavBalance
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel

class FavBalanceByIdCollector (private val fragment : AppDataFragment) : FlowCollector<Resource.Success<FavoritesBalanceModel>> {

    override suspend fun emit(value: Resource.Success<FavoritesBalanceModel>) {
        Utils.isFavBalanceUpdated = UpdateFavBalance.UPDATED.name
        val balances: HashMap<String, String> = HashMap()
        // A null model or payload leaves the map empty, and the empty map is still passed on. A
        // repeated uuid keeps the last balance.
        value.model?.payload?.forEach {
            balances[it.uuid] = it.balance
        }
        fragment.sectionAdapter.getFavBalance(balances,FavoritesBalanceUpdater(fragment))
    }

}
