/*
 * Builds the subway payment screen: a search bar, subway lines, pinned and frequent stations, and
 * the full station list, all inside one scrolling column. SubwayScreen collects the view model's
 * UI state and paging flow, then hands them to SubwayContent with the view model's eventDispatcher
 * as its only way to send intents. User actions flow back as SubwayIntent values, and the
 * resulting state changes recompose the content. Navigation goes up the back stack or forward to
 * the map screen through the DestinationsNavigator.
 */
package tj.alif.mobi.uzatto.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.search.SearchBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.core.ui.R as CoreUiR
import tj.alif.mobi.uzatto.presentation.components.SubwayLinesSection
import tj.alif.mobi.uzatto.presentation.components.allStationsSection
import tj.alif.mobi.uzatto.presentation.components.frequentStationsSection
import tj.alif.mobi.uzatto.presentation.components.pinnedStationsSection
import tj.alif.mobi.uzatto.presentation.destinations.SubwayMapScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.impl.SubWayViewModelImpl
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayUIState

/**
 * Entry composable; the view model comes from Hilt by default.
 */
@Composable
fun SubwayScreen(
    viewModel: SubWayViewModelImpl = hiltViewModel(),
    navController: DestinationsNavigator,
) {
    // Lifecycle-aware collection stops gathering state while the lifecycle is below STARTED and
    // resumes when it returns.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // The paged frequent transfers are consumed only by frequentStationsSection further down.
    val items = viewModel.pagingState.collectAsLazyPagingItems()

    // Passes a function reference, so SubwayContent sees only state, a callback, paging items and
    // the navigator, never the view model itself.
    SubwayContent(state, viewModel::eventDispatcher, items, navController)
}

/**
 * Stateless body: every user action becomes a SubwayIntent sent through eventDispatcher, and
 * nothing here mutates the UI state directly.
 */
@Composable
private fun SubwayContent(
    state: State<SubwayUIState>,
    eventDispatcher: (SubwayIntent) -> Unit,
    items: LazyPagingItems<FrequentTransferData>,
    navigator: DestinationsNavigator,
) {
    // The top padding takes ConstantsUtils.statusBarPadding as a dp count to keep the content
    // below the status bar.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ProgressDialog takes a MutableState, so the loading flag is mirrored into a remembered
        // local state; it is reassigned on every recomposition to stay in step with the UI state.
        val loadingState = remember { mutableStateOf(false) }
        loadingState.value = state.value.loading
        ProgressDialog(showDialog = loadingState)

        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            title = stringResource(id = R.string.atto_payForTheSubway),
            hasNavigation = true,
            hasEditableIcon = true,
            editIcon = CoreUiR.drawable.ic_map,
            colorFilter = AlifTheme.colors.basic500,
            hasCancelText = false,
            onBackClick = {
                navigator.navigateUp()
            },
            onEditClick = {
                navigator.navigate(
                    SubwayMapScreenDestination
                )
            },
        )

        // The dialog shows only while errorText is non-empty; on dismiss it dispatches
        // ChangeErrorMessage with an empty text.
        if (state.value.errorText.isNotEmpty()) {
            InfoDialog(
                description = state.value.errorText,
                title = "",
                confirmBtnText = stringResource(R.string.got_it),
                onDismissRequest = { eventDispatcher(SubwayIntent.ChangeErrorMessage(""))},
            )
        }

        // Header, line and station sections share this one lazy list, so they all scroll together.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Search bar and line selector form a single list item, so they scroll away with the
            // stations.
            item {

                Spacer(modifier = Modifier.height(8.dp))

                // While the keyboard is shown, the action icon becomes a back arrow; tapping it
                // clears the search text and drops focus, in that order.
                SearchBar(
                    searchText = state.value.searchText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    hint = stringResource(R.string.subway_search_hint),
                    actionIcon = if (state.value.showSearKeyboard) R.drawable.ic_back_search else R.drawable.ic_search_black_24dp,
                    colorFilter = if (state.value.showSearKeyboard) AlifTheme.colors.basic500 else AlifTheme.colors.basic200,
                    showKeyboard = state.value.showSearKeyboard,
                    actionClickEnable = true,
                    onTextChange = { eventDispatcher(SubwayIntent.Search(it)) },
                    onSearchClicked = { /*NONE*/},
                    onActionClick = {
                        eventDispatcher.invoke(SubwayIntent.Search(""))
                        eventDispatcher.invoke(SubwayIntent.ChangeSearchFocus(false))
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                SubwayLinesSection(state, eventDispatcher)
            }

            // Any search text hides the pinned and frequent sections, so a search shows only the
            // full station list.
            if (state.value.isShowFrequents && state.value.searchText.isEmpty()) {
                pinnedStationsSection(state, eventDispatcher, navigator)
                frequentStationsSection(eventDispatcher, navigator, items)
            }

            // Always rendered, below the optional sections.
            allStationsSection(state, eventDispatcher, navigator)
        }
    }
}
