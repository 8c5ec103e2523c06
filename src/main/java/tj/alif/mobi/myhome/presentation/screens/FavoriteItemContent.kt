/*
 * Renders one saved favorite payment from a mixed item list as a lazy-list row. It shows balance
 * data from the shared UI state, sends delete and rename requests to the dispatcher as intents,
 * and builds a payment route for the pay button.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.myhome.presentation.component.MyHomeFavoriteItem
import tj.alif.mobi.myhome.presentation.intent.MyHomeIntent
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState

/**
 * The items list is shared with the list's key and content-type lookups, so the index passed in
 * must point into this same list.
 */
internal class FavoriteItemContent (
    private val items: List<Any?>,
    private val uiState: State<MyHomeUiState>,
    private val eventDispatcher: (intent: MyHomeIntent) -> Unit,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) = itemScope.run {
        // Precondition: the item at this index must be a FavoriteData, or the cast throws.
        val item = items[index] as FavoriteData
        // A null id becomes 0, and a null balance, operation type or image becomes an empty
        // string.
        MyHomeFavoriteItem(
            id = item.id ?: 0,
            title = item.title,
            balance = item.balance ?: "",
            imgUrl = uiState.value.providerUrl,
            isLoadingBalance = uiState.value.loadingBalance,
            operationType = item.operationType ?: "",
            img = item.img ?: "",
            payeeAccount = item.payeeAccount,
            onFavoriteAction = { action ->
                when (action) {
                    // Delete only asks for a confirmation dialog; any popup action other than
                    // Delete or Rename is ignored.
                    PopUpAction.Delete -> eventDispatcher(
                        MyHomeIntent.ShowDeleteFavoriteDialog(item)
                    )
                    // Rename marks this favorite as selected.
                    PopUpAction.Rename -> eventDispatcher(
                        MyHomeIntent.SetSelectedFavorite(item)
                    )
                    else -> {}
                }
            },
            onPayAction = {
                navigator.navigate(
                    route = "${uiState.value.paymentRoute}?id=${item.serviceId.toInt()}&account=${item.payeeAccount}&amount=${item.amount.toLong().round()}"
                )
            }
        )
    }
}
