/*
 * Handles each balance emission: a success updates the accounts adapter with the balance and a
 * click listener, then every emission restarts the shared refresh coroutine.
 */
package tj.alif.mobi.home.ui.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.Balance

internal class BalanceResourceHandler(
    private val fragment: HomeFragment,
    private val cor: Ref.ObjectRef<CoroutineScope>
) : (Resource<Balance>) -> Unit {

    override fun invoke(resource: Resource<Balance>) {
        if (resource is Resource.Success) {
            fragment.accountsAdapter.update(
                resource.model!!,
                BalanceClickListener(fragment, resource)
            )
        }
        // Cancelling the previous scope before replacing it means a refresh started by an earlier
        // emission is cancelled before this emission launches a new one.
        cor.element.cancel()
        cor.element = CoroutineScope(Dispatchers.Main)
        cor.element.launch(block = balanceRefreshBlock(fragment))
    }
}
