/*
 * Builds the cashback main screen in Compose: a header that switches between a title, region and
 * bonus view and a search field, then category tabs, a map shortcut card and a non-swipeable pager
 * of per-category content, all inside a modal bottom sheet layout. Data comes down from
 * CashbackMainViewModel (uiState, bonus, categoriesName, listOfRegions), and clicks go back up
 * through small factory functions whose returned lambdas are invoked. CashbackTop creates the
 * shared state once (isSearch, searchText, currentBottomSheet, region, pagerState, listState) and
 * hands it to those factories so they can change it. The bottom sheet draws whatever
 * CashBackBaseContent renders for the current value of currentBottomSheet, so that value decides
 * what openSheet reveals. isScrolledToEnd feeds both the pager pages and the choice of loading
 * indicator.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.ItemsModel
import tj.alif.mobi.core.ui.components.bottom_sheets.AlertInfoModalCard
import tj.alif.mobi.core.ui.components.empty_screens.SearchEmptyScreen
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.tabs.ScrollableTabRowWidthCashBack
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.R
import tj.alif.mobi.feature.tj.cashbacks.presentation.CashBackMainUiState
import tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components.CashBackSheetType
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel
import androidx.compose.material.icons.filled.Close
import tj.alif.mobi.core.ui.components.tabs.TabPosition

/**
 * Picks the bottom sheet body from currentType, and both sheets report back through the same
 * clickListener. For CashBackInfo the confirm button always reports 0. For SelectRegion the Int
 * chosen in SelectRegionModal is passed on as is. Every other type, Default included, renders
 * nothing, so an opened sheet in that state is empty.
 */
@Composable
fun CashBackBaseContent(
    currentType: CashBackSheetType,
    listOfRegions: List<ItemsModel>,
    clickListener: (Int) -> Unit
) {
    when (currentType) {
        CashBackSheetType.CashBackInfo -> {

            AlertInfoModalCard(
                title = stringResource(R.string.cashback_info_title),
                description = stringResource(R.string.cashback_info_desc),
                icon = R.drawable.ic_bonus_cashback,
                accessClicked = Pair({ clickListener.invoke(0) }, stringResource(R.string.got_it))
            )

        }
        CashBackSheetType.SelectRegion -> {
            SelectRegionModal(listOfRegions) {
                clickListener.invoke(it)
            }
        }
        else -> {}
    }
}

@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun CashbackTop(
    viewModel: CashbackMainViewModel,
    navigate: (CashBackDetailPayload) -> Unit,
    navigateToMap: (List<String>, HashMap<Int, String>) -> Unit
) {
    // uiState is read through .value during composition, so this function recomposes whenever that
    // state changes.
    val uiState: CashBackMainUiState = viewModel.uiState.value

    val isSearch = remember { mutableStateOf(value = false) }
    // collectAsState subscribes to the bonus flow for as long as this composable stays in
    // composition. A null value hides the whole bonus row below.
    val bonus = viewModel.bonus.collectAsState().value
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // LaunchedEffect(Unit) runs again each time this composable enters composition. The saveable
    // flag survives recreation, so viewModel.launch() runs only once for as long as the saved
    // state lives.
    var hasLaunched by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(key1 = Unit) {
        if (!hasLaunched) {
            viewModel.launch()
            hasLaunched = true
        }
    }

    // Declared with var because the content branch below builds a fresh list on every composition,
    // with the fixed country entry first and the view model's regions after it.
    var listOfRegions = arrayListOf<ItemsModel>()
    // Label shown after the screen title. It stays empty until an entry in listOfRegions matches
    // uiState.selectedRegionId.
    val region = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // derivedStateOf re-runs isScrolledToEnd only when the list layout changes, and it triggers
    // recomposition only when the Boolean result flips, not on every scroll frame.
    val endOfListReached by remember {
        derivedStateOf {
            listState.isScrolledToEnd()
        }
    }
    // Decides which content CashBackBaseContent draws. It starts at Default, which renders
    // nothing, until a click handler sets it.
    val currentBottomSheet =
        remember { mutableStateOf<CashBackSheetType>(CashBackSheetType.Default) }

    // sheetState.show() is a suspend animation, so it has to be launched in the remembered scope.
    // The returned Job lets a caller wait for the sheet to finish opening.
    val openSheet: () -> Job = {
        coroutineScope.launch {
            sheetState.show()
        }
    }

    val navController = LocalView.current.findNavController()

    // The page count lambda reads categoriesName.size each time it is evaluated, so the pager
    // follows the category list held by the view model.
    val pagerState = rememberPagerState(pageCount = { viewModel.categoriesName.size })

    val context = LocalContext.current


    ModalBottomSheetLayout(
        sheetContent = {
            CashBackBaseContent(
                currentType = currentBottomSheet.value,
                clickListener = CashbackTopCategoryClick(
                    openSheet = openSheet,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    currentBottomSheet = currentBottomSheet,
                    pagerState = pagerState
                ),
                listOfRegions = listOfRegions
            )
        },
        sheetState = sheetState,
        sheetElevation = 0.dp, sheetBackgroundColor = Color.Transparent
    ) {

        // Remembered inside the sheet layout's content so that both the search field and the tab
        // row read and write the same text.
        val searchText = remember { mutableStateOf("") }
        val colors = AlifTheme.colors
        val typography = AlifTheme.typography
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.surface500),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val currentPage = pagerState.currentPage
            // The header is chosen by isSearch: true shows the search field, false shows the back,
            // search, region and bonus rows.
            if (isSearch.value) {
                // BackHandler is composed only while searching. It routes the system back press to
                // the reset lambda, so the first back press leaves search mode instead of leaving
                // the screen.
                BackHandler(
                    enabled = isSearch.value,
                    onBack = CashbackTopSearchReset(
                        viewModel = viewModel,
                        coroutineScope = coroutineScope,
                        searchText = searchText,
                        isSearch = isSearch,
                        pagerState
                    )
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colors.search)
                        .fillMaxWidth()
                        .height(52.dp)

                ) {
                    // The field shows searchText.value and passes each edit to the lambda built by
                    // CashbackTopSearchChange, which receives both the view model and searchText.
                    TextField(
                        value = searchText.value,
                        onValueChange = CashbackTopSearchChange(viewModel = viewModel,
                            searchText = searchText),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        placeholder = { Text(text = stringResource(id = R.string.search)) },
                        leadingIcon = CashbackTopSearchBackIcon(
                            viewModel,
                            coroutineScope,
                            searchText,
                            isSearch,
                            pagerState
                        ),
                        trailingIcon = CashbackTopSearchClearButton(searchText, viewModel),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = colors.basic500,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            cursorColor = colors.basic500,
                        ),
                        singleLine = true,
                        maxLines = 1,
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Search
                        )
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .size(24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                // The navigate-up lambda is built and invoked on each click, not
                                // ahead of time.
                                CashbackTopNavigateUp(navController)()
                            }, tint = colors.basic500
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search_black_24dp),
                        contentDescription = null, modifier = Modifier
                            .padding(16.dp)
                            .size(24.dp)
                            .clickable {
                                // selectFirstCategory gets isSearch and pagerState, and the lambda
                                // it returns runs right away on click.
                                selectFirstCategory(
                                    viewModel,
                                    coroutineScope,
                                    isSearch,
                                    pagerState
                                )()
                            }, tint = colors.basic500
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable {
                            // The region row's click goes through regionSheetClick, which receives
                            // openSheet and currentBottomSheet so the region picker can be shown
                            // in the shared bottom sheet.
                            regionSheetClick(
                                coroutineScope,
                                viewModel,
                                openSheet,
                                currentBottomSheet
                            )()
                        }
                        .padding(8.dp), horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title always appends a space and then region.value. With no region
                    // matched yet, the text ends in a trailing space.
                    Text(
                        text = stringResource(R.string.cashback_title) + " ${region.value}",
                        color = colors.basic500,
                        style = typography.title1
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_drop_down),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp),
                        tint = colors.basic500
                    )
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {


                    if (bonus != null) {

                        // The amount string is joined with a space to the currency sign for the
                        // TJS code, then placed into the cashback_bonus_balance format string. For
                        // example, a bonus of "12.5" becomes "12.5 " followed by that sign.
                        Text(
                            text = stringResource(
                                R.string.cashback_bonus_balance,
                                bonus + " " + Utils.getCurrencySign(
                                    context,
                                    Currency.TJS.code
                                )
                            ),
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                            color = colors.basic300,
                            style = typography.body2
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_info_outline_white_24dp),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 5.dp, top = 2.dp)
                                .size(16.dp)
                                .clickable {
                                    // The info icon passes openSheet and currentBottomSheet to
                                    // showCashbackInfo, which lets the CashBackInfo card be shown
                                    // in the shared sheet.
                                    showCashbackInfo(openSheet, currentBottomSheet)()
                                }
                        )


                    }


                }
            }
            // The empty screen replaces the tabs and pager only when uiState.empty is true and
            // currentTitle is exactly the empty string. If a title is set, an empty result still
            // shows the tabs and the pager.
            if (uiState.empty && viewModel.currentTitle == "") {
                SearchEmptyScreen()
            } else {

                val cashback = uiState.cashback
                listOfRegions = arrayListOf()
                // The fixed first entry carries filterValue "0", so selectedRegionId 0 matches the
                // country-wide option.
                listOfRegions.add(
                    ItemsModel(
                        stringResource(id = R.string.tajikistan),
                        false,
                        "0"
                    )
                )
                listOfRegions.addAll(viewModel.listOfRegions)
                // Each filterValue is parsed with toInt(), so every entry must hold an integer
                // string, or composition throws NumberFormatException. Only the first match
                // updates the label and sets isSelected on that same ItemsModel object.
                listOfRegions.firstOrNull { it.filterValue.toInt() == uiState.selectedRegionId }
                    ?.let {
                        region.value = it.name
                        it.isSelected = true
                    }
                val items = viewModel.categoriesName
                // The tab row marks currentPage from the pager. Its content lambda, CashbackTabs,
                // gets pagerState, searchText and currentBottomSheet, so selecting a tab can move
                // the pager and use the search and sheet state.
                ScrollableTabRowWidthCashBack(
                    currentPage,
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = colors.surface500,
                    selectedTabColor = colors.primary500,
                    tabPadding = 12.dp,
                    arrowIcon = { Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null) },
                    arrowEndIcon = {
                        Icon(
                            Icons.Default.KeyboardArrowRight,
                            contentDescription = null
                        )
                    },
                    { CashbackTabs(
                        items,
                        currentPage,
                        viewModel,
                        coroutineScope,
                        currentBottomSheet,
                        searchText,
                        pagerState
                    ) }
                )

                Divider(
                    Modifier
                        .shadow(1.dp)
                        .fillMaxWidth(), //fill the max width
                    color = Color.Transparent
                )

                // The map shortcut card is left out while uiState.isLoading is true, so it drops
                // away during both first loads and page loads.
                if (!uiState.isLoading) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                // CashbackNavigateToMapAction pairs navigateToMap with the view
                                // model, whose data supplies the list and map that the callback
                                // expects.
                                CashbackNavigateToMapAction(
                                    navigateToMap,
                                    viewModel
                                )()
                            },
                        backgroundColor = colors.surface400,
                        elevation = 0.dp
                    ) {

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.dp)
                        ) {
                            Image(
                                painter = painterResource(
                                    id = R.drawable.ic_map
                                ), contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .padding(start = 17.dp)
                            )
                            Row(
                                Modifier.align(Alignment.Center),
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                Text(
                                    text = stringResource(R.string.cashback_places),
                                    color = colors.primary500, modifier = Modifier.padding(
                                        horizontal = 8.dp
                                    ),
                                    style = typography.body1
                                )
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_right_24dp),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    tint = colors.primary500
                                )
                            }
                        }

                    }
                }
                // With userScrollEnabled false, swiping does nothing, and pages change only when
                // code moves pagerState, for example from the tab row. rememberUpdatedState lets
                // each page read the latest endOfListReached value without being rebuilt.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.background),
                    userScrollEnabled = false
                ) { page ->

                    // The page body is CashbackPagerPage: the current category's stores (CashBackMainList), paged by 10.
                    with(CashbackPagerPage(uiState.cashback, uiState, viewModel, listState, rememberUpdatedState(endOfListReached), navigate)) { invoke(page) }
                }
            }
        }

    }

    // The loading indicator is emitted as a sibling after the sheet layout. When the list is
    // scrolled to its end, a small 20dp bar sits at the bottom center for loading more; otherwise
    // a default bar sits in the center.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            if (endOfListReached) {
                AlifBasicProgressBar(modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(20.dp))
            } else {
                AlifBasicProgressBar(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Reports whether the last item of the list is visible, but only for lists holding at least 10
 * items.
 */
fun LazyListState.isScrolledToEnd(): Boolean {
    // For example, with 25 items and a last visible index of 24 the result is true, and with a
    // last visible index of 20 it is false. With 9 or fewer items it is always false, even when
    // the whole list is on screen.
    if (layoutInfo.totalItemsCount > 9) {
        val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()

        // If nothing is visible, lastItem is null, the comparison fails and the result is false.
        return lastItem?.index == layoutInfo.totalItemsCount - 1
    } else {
        return false
    }

}

/**
 * Reusable slot lambdas that read AlifTheme at call time, so they must be invoked inside
 * composition under that theme.
 */
internal val serviceTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.service_title),
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.body2
    )
}

/**
 * The Close icon carries a fixed, untranslated content description string.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close Icon",
        tint = AlifTheme.colors.basic500
    )
}

/**
 * Tab indicator slot that takes the tab positions and draws nothing, for callers that must fill
 * the slot but want no indicator.
 */
internal val emptyTabIndicator: @Composable (List<TabPosition>) -> Unit = {
}

/**
 * Divider slot that draws nothing.
 */
internal val emptyDivider: @Composable () -> Unit = {
}

/**
 * Places the info text on the left and a 72dp location image on the right. SpaceBetween pushes
 * them apart, and each child centers itself vertically despite the row's Top alignment.
 */
internal val mapCashbackInfo: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.map_cashback_info),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )

        Image(
            painter = painterResource(id = R.drawable.ic_location_big),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(end = 16.dp)
                .size(72.dp)
        )
    }
}
