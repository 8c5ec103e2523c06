/*
 * Builds a search screen that reads a UI state from a view model and renders it as one scrolling
 * list. SearchMainScreen collects the state with lifecycle awareness, puts an 80dp bar in the
 * Scaffold's top slot and hands the state and callbacks to SearchContent. SearchContent picks what
 * to show from the loading, notFound and isPopular flags, then delegates to LazyListScope
 * extensions for recent searches, providers, categories and transactions. Each section reads
 * uiState.value while the list is built, mostly shows at most three rows, and adds a show-more row
 * that calls openBottomSheet.
 */
package tj.alif.mobi.search.presentation.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.presentation.components.ProviderItem
import tj.alif.mobi.search.presentation.components.RecentSearchItem
import tj.alif.mobi.search.presentation.components.ShowMoreItem
import tj.alif.mobi.search.presentation.components.TransactionItem
import tj.alif.mobi.search.presentation.intent.SearchIntent
import tj.alif.mobi.search.presentation.state.SearchUiState
import tj.alif.mobi.search.presentation.viewmodel.SearchViewModel
import tj.alif.mobi.search.presentation.viewmodel.impl.SearchViewModelImpl

@SuppressLint("StateFlowValueCalledInComposition", "UnrememberedGetBackStackEntry")
@Destination
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SearchMainScreen(
    isAddFavorite: Boolean = false,
    viewModel: SearchViewModel = hiltViewModel<SearchViewModelImpl>(),
    navigator: DestinationsNavigator
) {

    // The State object itself, not its value, is passed down, so each section reads the current
    // value when the list content is built; collection pauses while the lifecycle is below the
    // started state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    // This scope is tied to this composition and is handed only to the submit handler that opens
    // bottom sheets.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                color = AlifTheme.colors.surface500,
                shadowElevation = 2.dp
            ) {
                // The top bar gets the view model directly, while the list below only sends
                // intents through the remembered dispatcher.
                SearchMainBarContent(state, navigator, viewModel)
            }
        },
        containerColor = AlifTheme.colors.background
    ) { paddingValues ->
        SearchContent(
            paddingValues = paddingValues,
            uiState = state,
            eventDispatcher = rememberSearchEventDispatcher(viewModel),
            openBottomSheet = rememberSubmitActionHandler(keyboardController, coroutineScope, navigator, state),
            navigator = navigator
        )
    }
}

@SuppressLint("UnrememberedGetBackStackEntry")
@Composable
fun SearchContent(
    paddingValues: PaddingValues,
    uiState: State<SearchUiState>,
    eventDispatcher: (SearchIntent) -> Unit,
    openBottomSheet: (String) -> Unit,
    navigator: DestinationsNavigator
) {

    // The Scaffold's padding keeps the first rows from sitting under the 80dp top bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)

    ) {
        // The loading rows are added outside the when below, so whichever branch it picks is
        // appended after them rather than replacing them.
        if (uiState.value.loading) {
            item(content = SearchScreenComposableSingletons.lambda1)
            // Ten rows are emitted from the same shared item content.
            items(10, itemContent = SearchScreenComposableSingletons.lambda2)
        }
        when {
            // When notFound is set, a single item replaces every data section.
            uiState.value.notFound -> {
                item { SearchContentItem(navigator) }
            }

            else -> {
                // Recent searches appear only in the popular state; the other sections follow in a
                // fixed order.
                if (uiState.value.isPopular) {
                    resentItems(uiState, eventDispatcher)
                }
                providerItems(uiState, navigator, openBottomSheet)
                categorySection(uiState, navigator, openBottomSheet)
                transactionItems(uiState, openBottomSheet, navigator)
            }
        }
    }
}


private fun LazyListScope.categorySection(
    uiState: State<SearchUiState>,
    navigator: DestinationsNavigator,
    openBottomSheet: (String) -> Unit
) {
    // A null at any level skips the whole section, header included; an empty list still emits the
    // header and trailing item.
    uiState.value.data?.categories?.items?.let { categories ->
        item(content = SearchScreenComposableSingletons.lambda6)

        // For example, with five categories the popular state shows all five and no show-more row,
        // while otherwise it shows three rows followed by a show-more row.
        val limitedCategories = if (uiState.value.isPopular) categories else categories.take(3)

        // Rows are keyed by id, falling back to the object's hashCode when id is null.
        items(
            items = limitedCategories,
            key = { category -> category.id ?: category.hashCode() }
        ) { category ->
            ProviderItem(
                title = category.title ?: "",
                img = category.img ?: "",
                cashBackRate = category.cashBackRate ?: "",
                baseUrl = uiState.value.providerUrl,
                onItemClick = rememberProviderNavigationAction(category, navigator)
            )
        }

        // This trailing item is emitted after the rows whether or not a show-more row follows.
        item(content = SearchScreenComposableSingletons.lambda7)

        if (categories.size > 3 && !uiState.value.isPopular) {
            item { ShowMoreItem(rememberOpenCategoriesSheet(openBottomSheet)) }
        }
    }
}

private fun LazyListScope.providerItems(
    uiState: State<SearchUiState>, navigator: DestinationsNavigator,
    openBottomSheet: (String) -> Unit
) {
    uiState.value.data?.providers?.items?.let { providers ->

        item(content = SearchScreenComposableSingletons.lambda3)

        // Providers are capped at three in every state, unlike categories.
        val limitedProviders = providers.take(3)

        items(
            items = limitedProviders,
            key = { provider -> provider.id ?: provider.hashCode() }
        ) { item ->
            ProviderItem(
                title = item.title ?: "",
                img = item.img ?: "",
                cashBackRate = item.cashBackRate ?: "",
                baseUrl = uiState.value.providerUrl,
                onItemClick = rememberProviderItemClick(uiState, navigator, item)
            )
        }

        // With four providers, three rows are shown, then a show-more row that opens the providers
        // sheet.
        if (providers.size > 3) {
            item { ShowMoreItem(rememberOpenProvidersSheet(openBottomSheet)) }
        }
    }
}

private fun LazyListScope.resentItems(
    uiState: State<SearchUiState>, eventDispatcher: (SearchIntent) -> Unit
) {
    // An empty recent list adds nothing, not even the header.
    if (uiState.value.resentData.isNotEmpty()) {
        item(content = SearchScreenComposableSingletons.lambda8)

        val resentData = uiState.value.resentData
        // No key is given here, so these rows are identified by position.
        items(resentData) { item ->
            RecentSearchItem(item, ResentSearchAction(eventDispatcher, item), ResentDeleteAction(eventDispatcher, item))
        }

    }
}

private fun LazyListScope.transactionItems(
    uiState: State<SearchUiState>,
    openBottomSheet: (String) -> Unit,
    navigator: DestinationsNavigator
) {
    uiState.value.data?.transactions?.items?.let { transactions ->
        item(content = SearchScreenComposableSingletons.lambda4)

        // Transactions whose operationType equals "payment" load images from providerUrl; every
        // other value, null included, uses bankUrl.
        items(transactions.take(3)) { transaction ->
            val url = if (transaction.operationType == "payment") uiState.value.providerUrl else uiState.value.bankUrl
            TransactionItem(
                description = transaction.description ?: "",
                img = transaction.img ?: "",
                date = transaction.date ?: "",
                baseUrl = url,
                amount = transaction.amount ?: "",
                transactionType = transaction.transactionType ?: "",
                onItemClick = TransactionNavigateAction(navigator, transaction)
            )
        }

        // The show-more row appears only when rows were cut off, that is, for four or more
        // transactions.
        if (transactions.size > 3) {
            item { ShowMoreItem(TransactionBottomSheetAction(openBottomSheet)) }
        }
    }
}
