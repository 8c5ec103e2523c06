/*
 * Renders a height-capped bottom sheet that lists paged search results of one result type, under a
 * header showing the searched text and a label chosen from the type string. The view model
 * supplies two streams: a paging flow whose items fill the list, and a UI state holding the base
 * image URLs and the payment route used when rows are drawn or tapped. Each loaded item becomes a
 * transaction row or a provider row according to its own type field, and taps navigate through the
 * supplied navigator. After the items, the paging load state decides whether placeholder rows, a
 * loading row, an error row or a not-found screen is appended.
 */
package tj.alif.mobi.search.presentation.bottomsheet

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R
import tj.alif.mobi.search.presentation.destinations.HistoryDetailsScreenDestination
import tj.alif.mobi.search.presentation.components.ProviderItem
import tj.alif.mobi.search.presentation.components.TransactionItem
import tj.alif.mobi.search.presentation.screens.NotFoundScreen
import tj.alif.mobi.search.presentation.viewmodel.PagingSearchViewModel
import tj.alif.mobi.search.presentation.viewmodel.impl.PagingSearchViewModelImpl

/**
 * Only "providers", "categories" and "transactions" give the header a label; any other type leaves
 * the second header line blank. The model defaults to a Hilt-provided instance, so callers can
 * pass their own.
 */
@Composable
fun SearchBottomSheet(
    searchTitle: String,
    type: String,
    model: PagingSearchViewModel = hiltViewModel<PagingSearchViewModelImpl>(),
    navigator: DestinationsNavigator
) {
    // Limit the sheet to 90% of the screen height
    val modalHeight = LocalConfiguration.current.screenHeightDp.times(0.9).dp
    // Item lambdas read uiState.value when they run, so a click uses the URL and route current at
    // click time, not at composition time.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // itemCount grows as pages arrive; reading items[index] below also tells the pager which
    // position is shown, which drives loading of further pages.
    val items = model.pagingSource.collectAsLazyPagingItems()

    // heightIn only caps the height: on an 800 dp tall screen the sheet can grow to at most 720
    // dp.
    Scaffold(
        modifier = Modifier.heightIn(max = modalHeight),
        topBar = {
            val typeTitle = when (type) {
                "providers" -> stringResource(id = R.string.smart_search_payment)
                "categories" -> stringResource(id = R.string.category)
                "transactions" -> stringResource(id = R.string.history)
                else -> ""
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(
                        id = R.string.smart_search_result,
                        searchTitle
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = typeTitle,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(20.dp))

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = AlifTheme.colors.special400
                )
            }
        },
        containerColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background
    ) { paddingValues ->
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
        ) {
            items(
                count = items.itemCount,
            ) { index ->
                val data = items[index]
                // Slots that are not loaded yet come back as null and draw nothing.
                if (data != null) {
                    if (data.type == "transactions") {
                        // Payments take their image base URL from providerUrl; any other operation
                        // type, including a null one, uses cardUrl.
                        val isPayment = data.operationType == "payment"
                        val url = if (isPayment) uiState.value.providerUrl else uiState.value.cardUrl
                        TransactionItem(
                            description = data.description ?: "",
                            img = data.img ?: "",
                            date = data.date ?: "",
                            baseUrl = url,
                            amount = data.amount ?: "",
                            transactionType = data.transactionType ?: "",
                            onItemClick = {
                                navigator.navigate(HistoryDetailsScreenDestination(data.transactionId ?: ""))
                            }
                        )
                    } else {
                        // Every non-transaction item, whatever its type, is drawn as a provider
                        // row with providerUrl as the image base.
                        val url = uiState.value.providerUrl
                        ProviderItem(
                            title = data.title ?: "",
                            img = data.img ?: "",
                            cashBackRate = data.cashBackRate ?: "",
                            baseUrl = url,
                            onItemClick = {
                                if (data.type == "provider") {
                                    // Providers open the payment route with the item id as a
                                    // query: a paymentRoute of "pay" and id 5 gives "pay?id=5".
                                    navigator.navigate(uiState.value.paymentRoute + "?id=${data.id}")
                                } else {
                                    // Other types open the sub-provider screen; the title is
                                    // URL-encoded so spaces or ampersands in it cannot break the
                                    // query, and a null title becomes an empty parameter.
                                    navigator.navigate("sub_provider_screen?categoryId=${data.id}&title=${Uri.encode(data.title ?: "")}")
                                }
                            }
                        )
                    }
                }
            }
            when {
                // Only the first matching branch runs, so the first load takes priority: while
                // refresh is loading, twelve rows are added and append states are ignored.
                items.loadState.refresh is LoadState.Loading -> {
                    items(12, itemContent = `ComposableSingletons$SearchBottomSheetKt`.lambda_1)
                }
                // While a next page loads, one extra row follows the loaded items.
                items.loadState.append is LoadState.Loading -> {
                    item(content = `ComposableSingletons$SearchBottomSheetKt`.lambda_2)
                }

                // A failed first load adds one row after the list.
                items.loadState.refresh is LoadState.Error -> {
                    item(content = `ComposableSingletons$SearchBottomSheetKt`.lambda_3)
                }

                items.loadState.append is LoadState.Error -> {
                    val state = (items.loadState.append as LoadState.Error)

                    // An append error whose message is exactly "empty" adds nothing; any other
                    // append error adds the not-found screen.
                    if (state.error.message != "empty") {
                        item {
                            // fillParentMaxSize sizes the box to the list's visible area, so the
                            // not-found screen fills the sheet rather than one row's height.
                            Box(modifier = Modifier.fillParentMaxSize()) {
                                NotFoundScreen(navigator)
                            }
                        }
                    }
                }
            }
        }
    }
}
