/*
 * Passes every card balance the observed LiveData delivers straight to the home section adapter
 * through sendCardBalance.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.Observer
import tj.alif.mobi.adapters.HomeSectionRecyclerViewAdapter
import tj.alif.mobi.core.model.card.Balance

internal class AppDataFragmentCardBalanceObserver(
    private val adapter: HomeSectionRecyclerViewAdapter
) : Observer<Balance> {

    override fun onChanged(balance: Balance) {
        adapter.sendCardBalance(balance)
    }
}
