/*
 * Shows a list of frequent payments under a top bar that collapses as the list scrolls.
 * TopPaymentScreen links the bar's scroll behavior to the Scaffold and collects the view model's
 * UI state with lifecycle awareness. It then passes that state and the view model's event
 * dispatcher to TopPaymentContents. The contents show a loading section or one row per top
 * payment, followed in every case by the offer section. Tapping a row sends an analytics intent
 * first and then navigates to that provider's payment route.
 */
package tj.alif.mobi.uz.payment.presentation.screens.toppayment

import androidx.compose.foundation.background
import tj.alif.mobi.uz.payment.presentation.components.ProviderLoadingSection
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.components.app_bar.CollapsingToolBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.components.OfferProviderSection
import tj.alif.mobi.uz.payment.presentation.components.TopPaymentItem
import tj.alif.mobi.uz.payment.presentation.intents.TopPaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.TopPaymentUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.TopPaymentViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.TopPaymentViewModelImpl

@Composable
fun TopPaymentScreen(
    navigator: DestinationsNavigator,
    model: TopPaymentViewModel = hiltViewModel<TopPaymentViewModelImpl>()
) {

    // With exitUntilCollapsed, the bar shrinks as the list scrolls up and expands again only when
    // the list returns to its top. Its state is remembered so that collapse progress survives
    // recomposition.
    val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    val state = model.uiState.collectAsStateWithLifecycle()
    // Readers of this value recompose only when the fraction crosses 0.5, not on every scrolled
    // pixel. For example, 0.4 reads as expanded and 0.6 as collapsed.
    val isCollapsed = remember {
        derivedStateOf { behavior.state.collapsedFraction > 0.5 }
    }
    // The nestedScroll connection feeds the list's scroll deltas into the bar's behavior. Without
    // it, the bar would not collapse.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            CollapsingToolBar(
                isCollapsed = isCollapsed.value,
                title = stringResource(id = R.string.frequent_payments),
                scrollBehavior = behavior,
                navigator = navigator,
                type = ProviderActionType.ADD_FAVORITE
            )
        },
        content = { values ->
            TopPaymentContents(values, state, navigator, model::eventDispatcher)
        }
    )
}


@Composable
private fun TopPaymentContents(
    values: PaddingValues,
    state: State<TopPaymentUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (TopPaymentIntent) -> Unit
) {
    // Only the Scaffold's top padding is applied, which places the list below the bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = values.calculateTopPadding()),
        contentPadding = PaddingValues(vertical = 10.dp)
    ) {
        // Loading takes priority over the data. When loading is false and topPayments is empty,
        // only the offer section shows.
        if (state.value.loading) {
            item {
                ProviderLoadingSection()
            }
        } else if (state.value.topPayments.isNotEmpty()) {
            items(state.value.topPayments) { topPayment ->
                TopPaymentItem(topPayment) {
                    eventDispatcher(TopPaymentIntent.SendMixPanelEventForFrequents)
                    // State is read when the row is clicked, so the current paymentRoute is used.
                    // A providerId of 42 gives "<paymentRoute>?id=42".
                    navigator.navigate(route = "${state.value.paymentRoute}?id=${topPayment.providerId}")
                }
            }
        }
        item {
            OfferProviderSection(navigator)
        }
    }
}
