/*
 * Subscribes the home fragment to one balance LiveData per id, each observed for the view
 * lifecycle through a BalanceResourceHandler sharing one scope reference.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun observeBalances(
    fragment: HomeFragment,
    ids: List<String>,
    cor: Ref.ObjectRef<CoroutineScope>
) {
    ids.forEach {
        fragment.viewModel.getBalanceCard(it).observe(
            fragment.viewLifecycleOwner,
            FunctionObserver(BalanceResourceHandler(fragment, cor))
        )
    }
}
