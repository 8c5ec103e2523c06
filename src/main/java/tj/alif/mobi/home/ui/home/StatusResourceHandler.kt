/*
 * Reacts to card status resources by passing the first status to the accounts adapter.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardsStatus

internal class StatusResourceHandler(
    private val fragment: HomeFragment
) : (Resource<List<CardsStatus>>) -> Unit {

    override fun invoke(resource: Resource<List<CardsStatus>>) {
        // Non-success states, a null model and an empty list leave the adapter untouched.
        when (resource) {
            is Resource.Success -> resource.model?.firstOrNull()?.let { fragment.accountsAdapter.updateStatus(it) }
        }
    }
}
