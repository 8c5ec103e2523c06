/*
 * Shows the installment credits screen. A top bar holds a back button, a title and a "more" button
 * that opens a popup menu. Below it, a two-option switcher sits over a two-page horizontal pager
 * for active and closed credits. Data comes from the view model's `uiState` flow, collected with
 * lifecycle awareness and passed down as a `State`. User choices go back to the view model as
 * `CreditIntent` values through `eventDispatcher`. Whether the popup is open is kept as local
 * remembered state, not in the view model.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.ApplicationScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.CreditMainPopupMenuContent
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.CreditSwitcher
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.CreditsViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.CreditsViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditsUiState

/**
 * The model defaults to a Hilt-provided `CreditsViewModelImpl`, and callers may pass any other
 * `CreditsViewModel`.
 */
@Composable
fun CreditScreen(
    navigator: DestinationsNavigator,
    model: CreditsViewModel = hiltViewModel<CreditsViewModelImpl>()
) {
    // The `State` object itself is passed down rather than its value, so each child reads `.value`
    // where it uses it.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // When this is true the popup is shown. It survives recomposition through `remember`, but is
    // not saved across configuration changes.
    var popupControl by remember { mutableStateOf(false) }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back icon has a null content description and simply navigates up.
                IconButton(
                    onClick = { navigator.navigateUp() }
                ) { Icon(painterResource(R.drawable.compose_back_button), null) }
                // This is the only weighted child in the row, so it takes all the width left
                // between the two icon buttons.
                Text(
                    text = stringResource(R.string.nasia_bills),
                    modifier = Modifier
                        .weight(0.7f)
                        .padding(horizontal = 16.dp),
                    style = AlifTheme.typography.subtitle1,
                    color = AlifTheme.colors.basic500
                )
                // Only sets the flag; the popup itself is drawn after the `Scaffold`.
                IconButton(
                    onClick = { popupControl = true }
                ) { Icon(painterResource(R.drawable.compose_more_button), null) }
            }
        },
        containerColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.basic500,
    ) { paddingValues ->
        CreditsContent(
            paddingValues = paddingValues,
            navigator = navigator,
            uiState = uiState,
            eventDispatcher = model::eventDispatcher,
        )
    }
    // The popup is composed outside the `Scaffold` and is aligned to the top end.
    if (popupControl) {
        // A tap outside the popup or a back press calls `onDismissRequest`, which clears the flag
        // and removes the popup.
        Popup(
            alignment = Alignment.TopEnd,
            onDismissRequest = { popupControl = false }
        ) {
            // Both actions close the popup first. "All" then opens `ApplicationScreenDestination`,
            // while "history" only closes the menu.
            CreditMainPopupMenuContent(
                onAllClick = {
                    popupControl = false
                    navigator.navigate(ApplicationScreenDestination())
                },
                onHistoryClick = { popupControl = false }
            )
        }
    }
}

/**
 * The opt-in covers the pager API, which this foundation library marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreditsContent(
    paddingValues: PaddingValues,
    navigator: DestinationsNavigator,
    uiState: State<CreditsUiState>,
    eventDispatcher: (CreditIntent) -> Unit
) {
    // The page count is fixed at 2: page 0 holds active credits and page 1 holds closed credits,
    // matching the two switcher options.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // The click callbacks are not suspend functions, but `animateScrollToPage` is, so it is
    // launched in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // Only the `Scaffold`'s top padding is applied, so the content extends to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(10.dp))
        // The counts are the sizes of the two lists in the state. Each selection starts the pager
        // animation and then dispatches the intent right away, without waiting for the animation
        // to finish. The intent sets exactly one of the active and closed flags.
        CreditSwitcher(
            activeCreditsCount = uiState.value.activeCredits.size,
            closedCreditsCount = uiState.value.closedCredits.size,
            activeCreditsSelected = uiState.value.isActiveSelected,
            closedCreditsSelected = uiState.value.isClosedSelected,
            onActiveSelect = {
                coroutineScope.launch { pagerState.animateScrollToPage(0) }
                eventDispatcher(
                    CreditIntent.ChangeSwitcherState(
                        active = true,
                        closed = false
                    )
                )
            },
            onCloseSelect = {
                coroutineScope.launch { pagerState.animateScrollToPage(1) }
                eventDispatcher(
                    CreditIntent.ChangeSwitcherState(
                        active = false,
                        closed = true
                    )
                )
            }
        )
        // Each page receives the same `uiState`, `navigator` and `eventDispatcher`.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            when (page) {
                // Any page other than 0 falls to the closed-credits branch; with a count of 2,
                // that means page 1.
                0 -> CreditsActiveScreen(
                    navigator = navigator,
                    uiState = uiState,
                    eventDispatcher = eventDispatcher,
                )
                else -> ClosedCreditsScreen(
                    uiState = uiState,
                    navigator = navigator,
                    eventDispatcher = eventDispatcher,
                )
            }
        }
    }
}
