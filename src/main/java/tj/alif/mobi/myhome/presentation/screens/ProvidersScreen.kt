/*
 * Shows a home's payment providers under a collapsing top bar, with a search field above the list.
 * ProvidersScreen collects the view model's UI state with lifecycle awareness. It links one scroll
 * behavior to both the Scaffold's nested scrolling and the toolbar, then passes the state and the
 * view model's intent handler to ProviderContent. ProviderContent sends search text back as
 * ProviderIntent.Search. Tapping a row either opens another ProvidersScreen or goes to a favorites
 * route.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.components.app_bar.CollapsingToolBar
import tj.alif.mobi.core.ui.components.search.SearchBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.presentation.component.LoadingProviderItem
import tj.alif.mobi.myhome.presentation.component.ProviderItem
import tj.alif.mobi.myhome.presentation.destinations.ProvidersScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.myhome.presentation.state.SubProviderUiState
import tj.alif.mobi.myhome.presentation.viewmodel.SubProviderViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.SubProviderViewModelImpl

/**
 * Reads uiState.value inside the lazy list builders, so the list content follows each new state
 * emitted by the view model.
 */
@Composable
fun ProviderContent(
    innerPadding: PaddingValues,
    uiState: State<SubProviderUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (ProviderIntent) -> Unit
){
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = innerPadding.calculateTopPadding()),
        contentPadding = PaddingValues(
            horizontal = 0.dp,
            vertical = 10.dp
        )
    ) {
        item {
            // The search bar is always the first list item, so it scrolls away with the rows
            // rather than staying pinned.
            val searchText = uiState.value.searchText
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                searchText = searchText,
                onTextChange = { eventDispatcher(ProviderIntent.Search(it)) },
                onActionClick = {}
            )
        }
        when {
            // Branches are checked in order, so while loading is true the placeholders replace the
            // rows even if an earlier provider list is still in the state.
            uiState.value.loading -> {
                // A fixed count of twelve skeleton rows stands in for the real list while it
                // loads.
                items(12) { LoadingProviderItem() }
            }

            uiState.value.provider.isNotEmpty() -> {
                val providers = uiState.value.provider
                // One ProviderItem is emitted per provider, in the order the state holds them.
                items(providers) { provider ->
                    ProviderItem(
                        provider = provider,
                        onItemClick = {
                            if (provider.type == "category") {
                                // A provider whose type is "category" opens the same screen again
                                // for that id and title, carrying the current homeId along, so
                                // nested categories stack as screens on the back stack.
                                navigator.navigate(
                                    ProvidersScreenDestination(
                                        providerId = provider.id,
                                        title = provider.title,
                                        homeId = uiState.value.homeId
                                    )
                                )
                            } else {
                                // Any other type goes to a string route, with the provider id and
                                // the home id passed as the providerId and categoryId query
                                // arguments.
                                navigator.navigate("add_to_favorite_screen?providerId=${provider.id}&categoryId=${uiState.value.homeId}")
                            }
                        }
                    )
                }
            }

            uiState.value.provider.isEmpty() -> {
                item {

                }
            }
        }
    }
}

@Composable
fun ProvidersScreen(
    providerId: Int,
    title: String? = "",
    homeId: Int = 0,
    navigator: DestinationsNavigator,
    viewModel: SubProviderViewModel = hiltViewModel<SubProviderViewModelImpl>(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes when it returns.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // Flips to true once the bar is more than half collapsed, for example a fraction of 0.6.
    // derivedStateOf makes readers recompose only when this boolean changes, not on every scroll
    // frame.
    val isCollapsed = remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5f } }

    // The nested scroll connection lets list scrolling drive the toolbar's collapse. The bar's
    // title comes from the state's categoryName.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingToolBar(
                isCollapsed = isCollapsed.value,
                title = uiState.value.categoryName,
                scrollBehavior = scrollBehavior,
                navigator = navigator,
                type = ProviderActionType.ADD_FAVORITE,
            )
        }
    ) { innerPadding ->
        ProviderContent(
            innerPadding = innerPadding,
            uiState = uiState,
            navigator = navigator,
            eventDispatcher = viewModel::eventDispatcher
        )
    }
}
