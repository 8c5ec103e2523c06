/*
 * Shows a paged list of merchants under a row of region and category filter chips, driven by a
 * MerchantViewModel. MerchantScreen collects the view model's UI state and paging flow, sends two
 * intents once to add catch-all region and category entries, and passes everything to
 * MerchantsSection. MerchantsSection lays out the chips, merchant rows and loading placeholders in
 * a single LazyColumn. A chip tap opens FilterBottomSheetDestination, and its result returns
 * through resultRecipient as an UpdateFilter intent. A merchant tap copies that merchant's fields
 * into MerchantDetailArgs and navigates to the detail screen.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.FilterType
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.SelectedFilter
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.destinations.FilterBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.MerchantDetailScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant.CategoryFilterItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant.MerchantItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MerchantViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.MerchantViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.MerchantIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantUiState

@Composable
fun MerchantScreen(
    navigator: DestinationsNavigator,
    model: MerchantViewModel = hiltViewModel<MerchantViewModelImpl>(),
    resultRecipient: ResultRecipient<FilterBottomSheetDestination, SelectedFilter>,
) {
    // The State object is passed down, not its value. Children then read state.value during
    // composition and inside click lambdas, so they always see the latest state.
    val uiState = model.uiState.collectAsState()
    // merchants is LazyPagingItems, so indexing into it during layout is what prompts Paging to
    // load further pages.
    val merchants = model.merchant.collectAsLazyPagingItems()
    val context = LocalContext.current
    // A Unit key makes this run once when the screen enters composition, not on every
    // recomposition, so the catch-all entries are not re-added each frame.
    LaunchedEffect(Unit) {
        // The label is resolved from the Context here because the view model only receives the
        // finished RegionData, with id -1 and an empty second field.
        model.eventDispatcher(
            MerchantIntent.AddAllRegion(
                RegionData(
                    -1,
                    "",
                    context.getString(R.string.settings_region_cities),
                )
            )
        )
        // This is dispatched after the region intent. The category entry carries ids 0 and 0, a
        // localized label and an empty last field.
        model.eventDispatcher(
            MerchantIntent.AddAllCategory(
                MerchantCategoryData(
                    0,
                    0,
                    context.getString(R.string.home_setup),
                    ""
                )
            )
        )
    }
    // The top bar title follows selectedCategory. remember(navigator) keeps the back lambda the
    // same instance across recompositions, so ProfileAppBarView is not handed a new callback each
    // time.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        topBar = {
            ProfileAppBarView(
                modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                title = uiState.value.selectedCategory,
                onBackClick = remember(navigator) {
                    { navigator.navigateUp() }
                },
                height = ConstantsUtils.toolbarHeight.dp
            )
        },
        containerColor = AlifTheme.colors.background
    ) { values ->
        MerchantsSection(
            values,
            uiState,
            merchants,
            navigator,
            model::eventDispatcher
        )
    }
    // The sheet's result is handled in composition. A Value carrying the chosen SelectedFilter is
    // forwarded to the view model.
    resultRecipient.onNavResult { result ->
        when (result) {
            // A dismissed sheet leaves the current filters unchanged.
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                model.eventDispatcher(MerchantIntent.UpdateFilter(result.value))
            }
        }
    }
}

/**
 * Only the Scaffold's top padding is applied, so content can extend to the bottom edge.
 */
@Composable
private fun MerchantsSection(
    values: PaddingValues,
    state: State<MerchantUiState>,
    merchants: LazyPagingItems<MerchantData>,
    navigator: DestinationsNavigator,
    onEvent: (MerchantIntent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = values.calculateTopPadding()),
    ) {
        // The filter row is the first list item and scrolls away together with the merchants.
        item {
            FilterSection(navigator, state)
            Spacer(modifier = Modifier.size(16.dp))
        }
        // The row count follows the paging snapshot. A null entry (not yet loaded) renders
        // nothing. Tags default to an empty list when null, and both tags and stores are copied
        // into ArrayList instances for the detail arguments.
        items(
            count = merchants.itemCount
        ) { index ->
            merchants[index]?.let { merchant ->
                MerchantItem(
                    merchant,
                    remember(navigator) {
                        { item ->
                            navigator.navigate(
                                MerchantDetailScreenDestination(
                                    MerchantDetailArgs(
                                        id = item.id,
                                        logo = item.logo,
                                        name = item.name,
                                        recommend = item.recommend,
                                        tags = ArrayList(item.tags ?: emptyList()),
                                        stores = ArrayList(item.stores)
                                    )
                                )
                            )
                        }
                    }
                )
            }
        }
        // During a refresh, 12 placeholder rows are added after any rows already present. For
        // example, with 0 loaded merchants the list shows the filter item plus 12 placeholders.
        if (merchants.loadState.refresh is LoadState.Loading) {
            items(12) {
                MerchantScreenLoadingPlaceholder()
            }
        }
        // While the next page is appending, one placeholder row is added at the end as a footer.
        if (merchants.loadState.append is LoadState.Loading) {
            item {
                MerchantScreenLoadingPlaceholder()
            }
        }
    }
}

@Composable
fun FilterSection(
    navigator: DestinationsNavigator,
    state: State<MerchantUiState>
) {
    // The whole row, including the region chip, stays hidden until at least one category exists.
    // The leading spacer is also skipped, leaving only the 16.dp spacer below.
    if (state.value.categories.isNotEmpty()) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The lambda is remembered against the State object rather than its value. It reads
            // selectedRegionId at click time, so the sheet opens with the current selection even
            // though the lambda is not recreated.
            CategoryFilterItem(
                name = state.value.selectedRegion,
                isSelected = state.value.isRegionSelected,
                onClick = remember(navigator, state) {
                    {
                        navigator.navigate(
                            FilterBottomSheetDestination(
                                FilterBottomSheetArgs(
                                    type = FilterType.REGION,
                                    selectedId = state.value.selectedRegionId
                                )
                            )
                        )
                    }
                }
            )
            // This gap separates the region chip from the category chip inside the horizontally
            // scrolling row.
            Spacer(modifier = Modifier.width(12.dp))
            CategoryFilterItem(
                name = state.value.selectedCategory,
                isSelected = state.value.isCategorySelected,
                onClick = remember(navigator, state) {
                    {
                        // This mirrors the region chip but passes FilterType.CATEGORY and
                        // selectedCategoryId. The same sheet destination then returns through the
                        // resultRecipient handling in MerchantScreen.
                        navigator.navigate(
                            FilterBottomSheetDestination(
                                FilterBottomSheetArgs(
                                    type = FilterType.CATEGORY,
                                    selectedId = state.value.selectedCategoryId
                                )
                            )
                        )
                    }
                }
            )
        }
    }
}
