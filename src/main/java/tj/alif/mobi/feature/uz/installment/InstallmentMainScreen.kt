/*
 * Renders the installment main screen: InstallmentMainScreen collects the view model's uiState,
 * handles results returned from identification destinations, and lays out a pull-to-refresh box
 * holding an optional collapsing toolbar and InstallmentContent. User actions flow back as
 * InstallmentIntent values through the view model's onEventDispatcher, while navigation goes
 * straight through the DestinationsNavigator. The same State<InstallmentUiState> object is handed
 * to every section, so each reads current values when it recomposes. While profileStatus is
 * CREATED, the toolbar and refresh indicator are hidden, though the pullRefresh modifier stays
 * attached.
 */
package tj.alif.mobi.feature.uz.installment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.components.app_bar.CollapsingToolBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.data.source.local.InstallmentProfileStatus
import tj.alif.mobi.feature.uz.installment.destinations.CustomPassportScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.FAQScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.IdentificationSuccessScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMyIdDialogDestination
import tj.alif.mobi.feature.uz.installment.destinations.MyIdErrorBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.NewsBannerBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.ShariaDialogDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.banners.NewsBannerSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq.SupportBlockItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.sharia.ShariaBanner
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops.ShopOffersSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops.ShopSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.StateSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.video.MainVideoSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.ShariaDialogArgs
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.main.NavigationSection
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.InstallmentViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.InstallmentViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

/**
 * Stacks the feature sections in a fixed top-to-bottom order inside one scrollable column; every
 * section gets the shared state, some also get the dispatcher or navigator, and the banner and
 * support callbacks open their destinations directly here.
 */
@Composable
fun InstallmentContent(
    paddingValues: PaddingValues,
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (InstallmentIntent) -> Unit
) {
    // Modifier order matters: the caller's paddingValues sit outside the scroll, while the
    // status-bar top padding comes after verticalScroll, so it belongs to the scrolled content and
    // moves away as the user scrolls.
    Column(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StateSection(uiState, onEventDispatcher, navigator)
        MainVideoSection(uiState)
        NewsBannerSection(uiState, navigator) {
            // The value reported by the tapped banner becomes the bottom sheet's navigation
            // argument.
            navigator.navigate(NewsBannerBottomSheetDestination(it))
        }
        ShopOffersSection(uiState, onEventDispatcher)
        ShopSection(uiState, navigator, onEventDispatcher)
        Spacer(modifier = Modifier.size(24.dp))
        ShariaBanner(uiState) {
            // The value from the banner callback is wrapped in ShariaDialogArgs before the dialog
            // destination is built.
            navigator.navigate(ShariaDialogDestination((ShariaDialogArgs(it))))
        }
        Spacer(modifier = Modifier.size(8.dp))
        SupportBlockItem {
            navigator.navigate(FAQScreenDestination)
        }
        Spacer(modifier = Modifier.size(24.dp))
    }


}

/**
 * Registers result handlers for four destinations, then draws the content and NavigationSection.
 * The view model defaults to a Hilt-provided InstallmentViewModelImpl, so a caller can pass
 * another InstallmentViewModel instead.
 */
@Composable
fun InstallmentMainScreen(
    viewModel: InstallmentViewModel = hiltViewModel<InstallmentViewModelImpl>(),
    navigator: DestinationsNavigator,
    myIdRecipient: ResultRecipient<InstallmentMyIdDialogDestination, String>,
    myIdErrorRecipient: ResultRecipient<MyIdErrorBottomSheetDestination, Int>,
    successPageRecipient: ResultRecipient<IdentificationSuccessScreenDestination, Boolean>,
    customIdentificationRecipient: ResultRecipient<CustomPassportScreenDestination, String>
) {

    // A passport entered manually comes back as a string and is sent to the view model as an Auth
    // intent; a cancelled result is ignored.
    customIdentificationRecipient.onNavResult { result ->
        if (result is NavResult.Value<String>) {
            viewModel.onEventDispatcher(InstallmentIntent.Auth(result.value))
        }
    }

    // Any returned value, whatever the string, only posts true to the event bus to launch MyID;
    // the string itself is not used here.
    myIdRecipient.onNavResult { data ->
        when (data) {
            NavResult.Canceled -> Unit
            is NavResult.Value -> {
                EventBus.launchMyId.postValue(true)
            }
        }

    }

    // The error sheet returns an Int: for example 2 posts true to launchMyId again, while 3 or
    // more opens CustomPassportScreenDestination; cancelling does nothing.
    myIdErrorRecipient.onNavResult { data ->
        when (data) {
            NavResult.Canceled -> Unit
            is NavResult.Value -> {
                // Retry MyID while the reported count is below 3, otherwise fall back to manual passport entry
                if (data.value < 3) {
                    EventBus.launchMyId.postValue(true)
                } else {
                    navigator.navigate(CustomPassportScreenDestination)
                }
            }
        }

    }

    // Unlike the handlers above, this one does not inspect the result, so both a returned Boolean
    // and a cancellation trigger ReloadProfile.
    successPageRecipient.onNavResult {
        viewModel.onEventDispatcher(InstallmentIntent.ReloadProfile)
    }

    // The State object itself, not its current value, is passed down, so children reading
    // uiState.value recompose when the view model emits a new state.
    val uiState = viewModel.uiState.collectAsState()
    // The indicator's refreshing flag mirrors swipeRefresh; pulling only dispatches SwipeRefresh,
    // so the spinner stops only once the view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.value.swipeRefresh,
        onRefresh = { viewModel.onEventDispatcher(InstallmentIntent.SwipeRefresh) },
    )

    val title = stringResource(R.string.alif_nasiya)

    // With exitUntilCollapsed, the toolbar shrinks as content scrolls up and expands only when
    // scrolling returns to the top; its state is driven by the nestedScroll connection on the
    // column below.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    val isCollapsed by remember {
        // derivedStateOf turns the continuous collapsedFraction into a boolean, so readers
        // recompose only when it crosses 0.5: going from 0.4 to 0.6 flips isCollapsed to true,
        // while 0.6 to 0.9 causes no change.
        derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5f }
    }
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The nestedScrollConnection here lets the inner verticalScroll of InstallmentContent feed
        // scroll deltas to the toolbar's collapse state.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AlifTheme.colors.backgroundHome)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar shows for every status except CREATED; SwipeRefreshSection applies the
            // same check to the indicator.
            if (uiState.value.profileStatus != InstallmentProfileStatus.CREATED) {
                CollapsingToolBar(
                    isCollapsed = isCollapsed,
                    title = title,
                    scrolledContainerColor = AlifTheme.colors.backgroundHome,
                    containerColor = AlifTheme.colors.backgroundHome,
                    scrollBehavior = scrollBehavior,
                    type = ProviderActionType.PAYMENT,
                    navigator = navigator
                )
            }
            // Empty PaddingValues are passed because the column already places the content below
            // the toolbar.
            InstallmentContent(
                PaddingValues(),
                uiState,
                navigator,
                viewModel::onEventDispatcher
            )

        }
        // Declared after the column inside the Box, so it draws above the content, centred at the
        // top edge.
        SwipeRefreshSection(
            modifier = Modifier.align(
                alignment = Alignment.TopCenter
            ),
            uiState, pullRefreshState
        )
    }
    // Declared outside the Box and given the same state, dispatcher and navigator as the content.
    NavigationSection(
        uiState,
        viewModel::onEventDispatcher,
        navigator
    )

}

@Composable
private fun SwipeRefreshSection(
    modifier: Modifier = Modifier,
    uiState: State<InstallmentUiState>,
    pullRefreshState: PullRefreshState,
) {
    if (uiState.value.profileStatus != InstallmentProfileStatus.CREATED) {
        // scale = true scales the indicator with pull progress; the 24dp top padding is added
        // after the alignment modifier passed in.
        PullRefreshIndicator(
            uiState.value.swipeRefresh,
            pullRefreshState,
            modifier
                .padding(top = 24.dp),
            contentColor = AlifTheme.colors.primary500,
            scale = true
        )
    }
}
