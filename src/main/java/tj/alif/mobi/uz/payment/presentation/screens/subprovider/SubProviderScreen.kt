/*
 * Shows a list of providers under a collapsing top bar and turns taps on them into navigation.
 * SubProviderScreen sets up the scroll behavior and collects the view model's UI state. It passes
 * that state, the navigator and the view model's eventDispatcher to SubProviderContent. On each
 * recomposition the content reads the state to choose a loading, list or not-found section, and it
 * sends typed search text back as SubProviderIntent.Search. For a tapped row, it picks a route
 * from the row's type, its serviceName and the state's actionType.
 */
package tj.alif.mobi.uz.payment.presentation.screens.subprovider

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.args.transfer.TransferCategoryArgsModel
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.components.app_bar.CollapsingToolBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.presentation.components.OfferProviderSection
import tj.alif.mobi.uz.payment.presentation.components.ProviderItem
import tj.alif.mobi.uz.payment.presentation.components.ProviderLoadingSection
import tj.alif.mobi.uz.payment.presentation.components.ProviderNotFoundSection
import tj.alif.mobi.uz.payment.presentation.components.SearchBar
import tj.alif.mobi.uz.payment.presentation.destinations.SubProviderScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.SubProviderIntent
import tj.alif.mobi.uz.payment.presentation.state.SubProviderUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.SubProviderViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.SubProviderViewModelImpl

/**
 * Navigation arguments arrive through ProviderArgs as the navArgsDelegate, and category rows build
 * the same type again to open this screen one level deeper.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Destination(navArgsDelegate = ProviderArgs::class)
@Composable
fun SubProviderScreen(
    viewModel: SubProviderViewModel = hiltViewModel<SubProviderViewModelImpl>(),
    navigator: DestinationsNavigator
) {
    // With exitUntilCollapsed the bar shrinks as the list scrolls up and expands again only once
    // the list is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // The State object is passed down as it is, not unwrapped, so SubProviderContent and its item
    // lambdas read the latest value when they run.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Wrapping the threshold in derivedStateOf recomposes readers only when the boolean flips, not
    // on every scroll pixel; a collapsedFraction of 0.3 gives false and 0.6 gives true.
    val isCollapsed by remember {
        derivedStateOf {
            scrollBehavior.state.collapsedFraction > 0.5
        }
    }

    // Attaching the scroll behavior's nestedScrollConnection here lets scrolling in the LazyColumn
    // drive the top bar's collapse.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingToolBar(
                isCollapsed = isCollapsed,
                title = state.value.categoryName,
                scrollBehavior = scrollBehavior,
                type = ProviderActionType.ADD_FAVORITE,
                navigator = navigator,
            )
        }
    ) { innerPadding ->
        SubProviderContent(
            innerPadding = innerPadding,
            uiState = state,
            navigator = navigator,
            eventDispatcher = viewModel::eventDispatcher
        )
    }
}

@Composable
private fun SubProviderContent(
    innerPadding: PaddingValues,
    uiState: State<SubProviderUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (SubProviderIntent) -> Unit
) {
    // Only the top of innerPadding is applied, so the list can pass under the bar's reserved space
    // but not beneath the bar itself.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = innerPadding.calculateTopPadding()),
        contentPadding = PaddingValues(vertical = 10.dp)
    ) {
        // The search bar is the first list item, so it scrolls away with the providers instead of
        // staying pinned.
        item {
            // Tapping the bar opens a separate search route, while each text change is sent to the
            // view model as a Search intent.
            SearchBar(
                searchText = uiState.value.searchText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                hasAction = {},
                onSearchClicked = {
                    navigator.navigate("search_main_screen")
                },
                onTextChange = {
                    eventDispatcher(SubProviderIntent.Search(it))
                }
            )
        }

        // Loading takes priority, so providers already in state are hidden while loading is true.
        if (uiState.value.loading) {
            item { ProviderLoadingSection() }
        } else if (uiState.value.providers.isNotEmpty()) {
            items(uiState.value.providers) { item ->
                ProviderItem(
                    provider = item,
                    isRandomCashBackEnable = uiState.value.isRandomCashBack
                ) {
                    // Category rows open this same screen for the row's id and title and carry the
                    // current actionType, so deeper levels keep the same mode.
                    if (item.type == "category") {
                        navigator.navigate(
                            SubProviderScreenDestination(
                                ProviderArgs(
                                    categoryId = item.id,
                                    title = item.title,
                                    type = uiState.value.actionType
                                )
                            )
                        )
                    } else {
                        // Rows that are not categories go to a payment route under PAYMENT, and
                        // under every other action type they go to the add-to-favorite screen.
                        when (uiState.value.actionType) {
                            ProviderActionType.PAYMENT -> {
                                // Rows are told apart by comparing serviceName against fixed
                                // strings, so any value that matches neither string falls through
                                // to the generic payment route.
                                if (item.serviceName == "atto") {
                                    navigator.navigate("atto_screen")
                                } else {
                                    if (item.serviceName == "requisites") {
                                        // A null requisite still navigates, with an empty title
                                        // and an empty category list.
                                        val requisite = uiState.value.requisite
                                        // The adapter is built on each tap, and
                                        // KotlinJsonAdapterFactory lets Moshi serialize the Kotlin
                                        // class through reflection.
                                        val adapter = Moshi.Builder()
                                            .add(KotlinJsonAdapterFactory())
                                            .build()
                                            .adapter(TransferCategoryArgsModel::class.java)
                                        val jsonObject = adapter.toJson(
                                            TransferCategoryArgsModel(
                                                title = requisite?.title ?: "",
                                                categories = requisite?.child ?: listOf(),
                                                hasChild = true,
                                                type = "requisites"
                                            )
                                        )
                                        // Uri.encode escapes the JSON so that it fits into a
                                        // single route path segment.
                                        navigator.navigate("transfer_category_screen/${Uri.encode(jsonObject)}")
                                    } else {
                                        // The row id is appended as a query argument, so a
                                        // paymentRoute of "pay" with id 42 becomes "pay?id=42".
                                        val navigatorLast =
                                            uiState.value.paymentRoute + "?id=${item.id}"
                                        navigator.navigate(navigatorLast)
                                    }
                                }
                            }

                            else -> {
                                // The favorite screen receives only the provider id as its query
                                // argument.
                                navigator.navigate("add_to_favorite_screen?providerId=${item.id}")
                            }
                        }
                    }
                }
            }
        } else if (uiState.value.providers.isEmpty()) {
            // This is reached only when loading is false and the provider list is empty.
            item {
                ProviderNotFoundSection()
            }
        }

        // The offer section is added after every branch, so it appears last even while loading.
        item {
            OfferProviderSection(
                navigator = navigator
            )
        }
    }
}
