/*
 * Shows a merchant list screen with region and category filters held in a shared bottom sheet and
 * a search bar in the top bar. Initial category data and the chosen category id are read from the
 * previous back stack entry's saved state, and regions come from the view model. Every filter
 * change, whether region, category or search text, goes through
 * MerchantViewModel.getMerchantsAsync with the category id as a string, where id 0 becomes an
 * empty string, plus the region key, the query text and a page number. One flag, isRegionOpened,
 * decides whether the sheet shows regions or categories.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel
import tj.alif.mobi.installment.presentation.viewmodels.uistates.SearchWidgetState
import tj.alif.mobi.utils.Utils
import unnamed.RegionsBottomSheetContent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MerchantHomeScreen(
    navController: NavController,
    merchantViewModel: MerchantViewModel
) {
    // This list is rebuilt on every recomposition, with a placeholder entry of id 0 always first;
    // the id checks below send id 0 as an empty category filter.
    val categories: MutableList<MerchantCategory> = mutableListOf(
        MerchantCategory(0, LocalContext.current.getString(R.string.home_setup), "")
    )
    // The placeholder region is prepended so that the fallback in selectedRegion, regions.first(),
    // is always this entry when no key matches.
    val regions: MutableList<Region> = mutableListOf(
        Region(0, stringResource(R.string.settings_region_cities), "")
    )
    regions.addAll(merchantViewModel.regionsList)

    // Defaults to 0 when nothing was passed back, which selects the placeholder category.
    val selectedCategoryIndex: Int =
        navController.previousBackStackEntry?.savedStateHandle?.get<Int>("selectedTag") ?: 0

    // Appended after the placeholder, so index 0 of the list stays the placeholder.
    navController.previousBackStackEntry?.savedStateHandle?.get<List<MerchantCategory>>("category")
        ?.let { categories.addAll(it) }

    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Starts as true, so the sheet shows regions until the action callback passes false or the
    // sheet is closed through that callback.
    val isRegionOpened: MutableState<Boolean> = remember { mutableStateOf(true) }

    val searchWidgetState: State<SearchWidgetState> =
        merchantViewModel.searchWidgetState
    val searchTextState: State<String> =
        merchantViewModel.searchTextState

    // Stays "0" in this code and is used only for the first lookup of selectedRegion.
    val selectedRegionId: MutableState<String> = rememberSaveable { mutableStateOf("0") }
    // rememberSaveable keeps the chosen region across configuration changes, so the lookup runs
    // only on first composition.
    val selectedRegion: MutableState<Region> =
        rememberSaveable { mutableStateOf(regions.find { it.key == selectedRegionId.value } ?: regions.first()) }

    //HIDE BOTTOM NAVIGATION BAR
    val activity = (LocalContext.current as Activity)
    // Runs on every recomposition because it sits in the composable body rather than in an effect.
    Utils.setBottomBarState(activity, false)

    //FILTERS
    val query: MutableState<String> = remember { mutableStateOf("") }
    val state = merchantViewModel.state

    // The category passed back as "selectedTag" must be in the list
    val selectedCategory: MutableState<MerchantCategory> =
        rememberSaveable { mutableStateOf<MerchantCategory>(categories.find { it.id == selectedCategoryIndex }!!) }

    // Keyed on Unit, so it fetches once when the screen enters composition, using the pager's
    // current page rather than page 1.
    LaunchedEffect(key1 = Unit, block = {
        merchantViewModel.getMerchantsAsync(
            if (selectedCategory.value.id == 0) {
                ""
            } else {
                // For example, a category with id 7 is sent as "7", while id 0 is sent as "".
                selectedCategory.value.id.toString()
            },
            selectedRegion.value.key.toString(),
            query.value, state.page, false
        )
    })

    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val categoriesBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scaffoldState = rememberScaffoldState()
    // A single column is handed to MerchantLazyContent.
    val columnsCount = 1

    ModalBottomSheetLayout(
        sheetBackgroundColor = AlifTheme.colors.surface500,
        sheetState = categoriesBottomSheetState,
        sheetContent = {
            if (isRegionOpened.value) {
                RegionsBottomSheetContent(
                    regions = regions,
                    selectedItemName = selectedRegion.value.body,
                    onItemSelected = { data ->
                        coroutineScope.launch {
                            // The region is stored before the request, so the key read in the
                            // string template below is the newly picked one.
                            selectedRegion.value = data
                            // A region change sends an empty query and page 1, so results restart
                            // from the first page.
                            merchantViewModel.getMerchantsAsync(
                                if (selectedCategory.value.id == 0) "" else selectedCategory.value.id.toString(),
                                "${selectedRegion.value.key}",
                                "",
                                1,
                                false
                            )

                            // Waits 100 ms after starting the request, then hides the sheet only
                            // if it is still visible, since hide() is a suspending animation call.
                            kotlinx.coroutines.delay(100)
                            if (categoriesBottomSheetState.isVisible)
                                categoriesBottomSheetState.hide()
                        }
                    })
            } else {
                // Shown when isRegionOpened is false, and the same sheet state is used as for
                // regions.
                MerchantCategoryBottomSheet(
                    categories = categories,
                    category = selectedCategory.value,
                    onItemSelected = { data ->
                        coroutineScope.launch {
                            // Set before the request so the id check below uses the new category.
                            selectedCategory.value = data

                            merchantViewModel.getMerchantsAsync(
                                if (selectedCategory.value.id == 0) "" else selectedCategory.value.id.toString(),
                                "${selectedRegion.value.key}",
                                "",
                                1,
                                false
                            )

                            // Same delay and visibility check as for the region sheet.
                            kotlinx.coroutines.delay(100)
                            if (categoriesBottomSheetState.isVisible)
                                categoriesBottomSheetState.hide()
                        }
                    }
                )
            }
        },
        modifier = Modifier,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    ) {
        // The top padding comes from the shared status bar constant, so the content starts below
        // the system bar.
        Scaffold(
            modifier = Modifier.fillMaxSize()
                .background(color = AlifTheme.colors.primary500)
                .padding(top = ConstantsUtils.statusBarPadding.dp),
            scaffoldState = scaffoldState,
            topBar = {
                TopBarComponent(
                    navController = navController,
                    selectedRegion = selectedRegion.value,
                    selectedCategory = selectedCategory.value,
                    searchWidgetState = searchWidgetState.value,
                    searchText = searchTextState.value,
                    onSearch = { text ->
                        query.value = text
                        merchantViewModel.getMerchantsAsync(
                            if (selectedCategory.value.id == 0) "" else selectedCategory.value.id.toString(),
                            selectedRegion.value.key.toString(),
                            query.value, 1, false
                        )
                    }
                )
            },
            content = {
                MerchantLazyContent(
                    navController,
                    merchantViewModel,
                    query.value,
                    selectedCategory = selectedCategory.value,
                    selectedRegion = selectedRegion.value,
                    pagerState = state,
                    columnsCount = columnsCount,
                    icons = if (isRegionOpened.value) R.drawable.ic_arrow_down else R.drawable.ic_menu_dots,
                    action = { isRegionOpenedData ->
                        coroutineScope.launch {
                            // Works as a toggle: if the sheet is visible, it is closed and the
                            // flag is reset to false, so a later open shows categories unless the
                            // caller passes true.
                            if (categoriesBottomSheetState.isVisible) {
                                categoriesBottomSheetState.hide()
                                isRegionOpened.value = false
                            } else {
                                categoriesBottomSheetState.show()
                                // The flag is set after show() returns, because show() suspends
                                // until its animation ends, so the content switches only once the
                                // sheet is open.
                                isRegionOpened.value = isRegionOpenedData
                            }
                        }
                    }
                )
            }
        )
    }
}
