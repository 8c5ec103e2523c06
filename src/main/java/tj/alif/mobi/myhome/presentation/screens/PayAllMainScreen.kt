/*
 * Shows a home's payment items, lets the user enter an amount for each, and moves on to the final
 * payment screen. PayAllMainScreen collects the view model's UI state, puts the home title in the
 * app bar and shows a centred pay button. PayAllMainContent draws the list and sends each amount
 * edit back to the view model as an AmountChanged intent carrying the row index. The button passes
 * the limit-validated items and the home data on to PayFinalScreenDestination.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.presentation.component.PayAllListItem
import tj.alif.mobi.myhome.presentation.destinations.PayFinalScreenDestination
import tj.alif.mobi.myhome.presentation.intent.PayMainIntent
import tj.alif.mobi.myhome.presentation.state.PayAllMainUiState
import tj.alif.mobi.myhome.presentation.viewmodel.PayAllMainViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.PayAllMainViewModelImpl

/**
 * Reads uiState.value inside the list builder, so a change to the shared state recomposes the list
 * without the caller passing fresh values.
 */
@Composable
fun PayAllMainContent(
    paddingValues: PaddingValues,
    uiState: State<PayAllMainUiState>,
    payItems: List<PayDto>,
    eventDispatcher: (PayMainIntent) -> Unit
) {
    // Remembered so the scroll position survives recomposition while amounts are typed.
    val scrollState = rememberLazyListState()
    // Only the scaffold's top inset is applied here, and imePadding shrinks the list while the
    // keyboard is open so the focused field can scroll into view.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .padding(top = paddingValues.calculateTopPadding()),
        state = scrollState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // The ten placeholder rows are added ahead of the real items rather than in their place,
        // so while shimmerLoading is true any loaded payItems still render below them.
        if (uiState.value.shimmerLoading) {
            items(10) {
                PayAllShimmerItem()
            }
        }

        item {
            Spacer(modifier = Modifier.height(72.dp))
        }

        // Rows are keyed by uuid so each field's state stays with its item when the list changes,
        // and LazyColumn throws on duplicate keys. The intent carries the position, so editing the
        // third row sends index 2.
        items(count = payItems.size, key = { index -> payItems[index].uuid }) { index ->
            PayAllListItem(
                payDto = payItems[index],
                onValueChanged = { amount ->
                    eventDispatcher.invoke(
                        PayMainIntent.AmountChanged(
                            index = index,
                            amount = amount
                        )
                    )
                }
            )
        }

        // Trailing gap so the last row can scroll above the floating pay button.
        item {
            Spacer(modifier = Modifier.height(56.dp))
        }
    }
}


/**
 * The model defaults to the Hilt-provided implementation, and any other PayAllMainViewModel can be
 * passed in instead.
 */
@Composable
fun PayAllMainScreen(
    homeId: Int = -1,
    navigator: DestinationsNavigator,
    model: PayAllMainViewModel = hiltViewModel<PayAllMainViewModelImpl>()
) {
    // Collection pauses while the lifecycle is below STARTED. The State object itself is passed
    // down so the content reads the latest value.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            Spacer(modifier = Modifier.height(16.dp))
            ProfileAppBarView(
                modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                title = uiState.value.homeData?.title ?: "",
                height = 81.dp,
                onBackClick = {
                    navigator.navigateUp()
                },
            )
        },
        floatingActionButton = {
            val title = if (uiState.value.payAllAmount.isNotEmpty() && uiState.value.payAllAmount != "0") " \u2014 ${uiState.value.payAllAmount} ${stringResource(id = R.string.currency_uzs)}" else ""
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // If payAllAmount is "150", the label becomes the confirm text plus " — 150" and
                // the currency. If it is empty or "0", only the confirm text shows. The button
                // stays disabled until isPayEnable is true.
                CompactFillWidthBtn(
                    text = "${stringResource(id = R.string.profile_email_confirm)}$title",
                    enabled = uiState.value.isPayEnable,
                ) {
                    // Only items that passed limit validation are sent to payment
                    val payList = model.payItemsState.filter { it.validateLimitData?.isValid ?: false }
                    // Items whose validateLimitData is null count as invalid and are dropped. The
                    // filtered list is wrapped in an ArrayList for the destination's arguments.
                    navigator.navigate(PayFinalScreenDestination(
                         PayAllArgs(
                            payItems = ArrayList(payList),
                            homeData = uiState.value.homeData
                        )
                    ))
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = AlifTheme.colors.backgroundPale,
        contentColor = AlifTheme.colors.backgroundPale
    ) { innerPadding ->
        PayAllMainContent(
            paddingValues = innerPadding,
            uiState = uiState,
            payItems = model.payItemsState,
            eventDispatcher = model::eventDispatcher
        )
    }
}
