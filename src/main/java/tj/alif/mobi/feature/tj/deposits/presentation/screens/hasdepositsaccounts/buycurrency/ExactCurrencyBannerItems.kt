/*
 * Adds one lazy-list row for each currency in the exact-currency payload, drawn by
 * CurrencyItemView. The class is itself a function of LazyListScope, so an instance can be called
 * directly inside a lazy list builder.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import tj.alif.currency_presentation.components.CurrencyItemView
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.BuyCurrencyState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.GetExactCurrencyState

class ExactCurrencyBannerItems(
    private val exactCurrencyState: GetExactCurrencyState,
    private val uiState: BuyCurrencyState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {

        val currencyPayload = exactCurrencyState.currencyPayload

        // A null payload or null currency list becomes an empty list, so no rows are added.
        lazyColumn.items(items = currencyPayload?.currencies ?: emptyList()) {
            // Flag image URL is built from the payload base URL and the screen density
            val modifyImageURL =
                it.copy(countryFlag = currencyPayload?.baseURL + Utils.getDensity() + "/" + it.countryFlag)
            CurrencyItemView(
                modifyImageURL,
                uiState.accountTopUp?.currency?.lowercase() ?: ""
            )
        }
    }
}
