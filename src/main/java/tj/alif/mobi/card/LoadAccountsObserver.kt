/*
 * Forwards each card balance Resource emitted by the observed LiveData to the fragment's
 * loadAccounts.
 */
package tj.alif.mobi.card

import androidx.lifecycle.Observer
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardBalanceModel

class LoadAccountsObserver(
    private val fragment: CardDetailsFragment
): Observer<Resource<CardBalanceModel>> {
    override fun onChanged(resource: Resource<CardBalanceModel>) {
        fragment.loadAccounts(resource)
    }
}
