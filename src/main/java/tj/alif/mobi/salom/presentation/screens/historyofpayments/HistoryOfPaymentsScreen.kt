/*
 * Shows a paged history of credit payments. HistoryOfPaymentsScreen reads the view model's current
 * state and passes it to Content, along with callbacks that navigate up and ask the view model for
 * the next page. Content picks one of four views based on whether there is an error, whether
 * loading is in progress, and whether payments exist. PaymentsList draws the payments in a lazy
 * column. Each payment row expands to show a status badge and detail lines, a year header appears
 * wherever the year changes, and composing the last row requests the next page. Footer items show
 * an error with a tap-to-retry action and a spinner while more data loads.
 */
package tj.alif.mobi.salom.presentation.screens.historyofpayments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.uistates.HistoryOfPaymentUiState
import tj.alif.mobi.salom.presentation.uistates.PaymentStatus
import tj.alif.mobi.salom.presentation.viewmodels.HistoryOfPaymentsViewModel

/**
 * Connects the view model to the stateless Content. Navigation and paging are passed down as
 * lambdas, so Content never sees the view model or the NavController.
 */
@Composable
fun HistoryOfPaymentsScreen(
    viewModel: HistoryOfPaymentsViewModel,
    navController: NavController
) {

    // The screen shows whatever state value is read here during composition. All branching below
    // depends only on this snapshot.
    val uiState = viewModel.uiState.value

    Content(uiState = uiState,
        onNavigateUpClicked = { navController.navigateUp() },
        onLoadNextCreditsHistory = {
            viewModel.loadNextPaymentsData()
        })
}

/**
 * Chooses the body below the top bar. The error and loading states take over the whole screen only
 * while no payments are loaded. Once items exist, errors and loading show inline at the end of the
 * list instead.
 */
@Composable
fun Content(
    uiState: HistoryOfPaymentUiState,
    onLoadNextCreditsHistory: () -> Unit,
    onNavigateUpClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CustomTopAppBar(
            title = stringResource(R.string.credits_payment_history),
            elevation = 3.dp,
            onBackClicked = onNavigateUpClicked
        )

        // Error is checked before loading. So an empty list with an error and isLoading both set
        // shows the error, not the spinner.
        if (uiState.error.isNotEmpty() && uiState.paymentList.isEmpty()) {
            ShowError(message = uiState.error)

        } else if (uiState.isLoading && uiState.paymentList.isEmpty()) {
            ShowLoading()

        } else if (uiState.paymentList.isEmpty()) {
            // Reached only when the list is empty, there is no error and nothing is loading. A
            // centered placeholder icon and text are shown.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 64dp circle behind a 32dp icon, which leaves a 16dp ring of background on each
                // side.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(color = AlifTheme.colors.surface400, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_history_empty_without_underlayer),
                        contentDescription = "",
                        modifier = Modifier.size(32.dp),
                        tint = AlifTheme.colors.surface300
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.credits_payment_history),
                    color = AlifTheme.colors.basic200,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body2,
                )
            }
        } else if (uiState.paymentList.isNotEmpty()) {
            // The list is non-empty here, so PaymentsList handles any later error or loading state
            // in its own footer items.
            PaymentsList(
                state = uiState,
                onLoadNextCreditsHistory = onLoadNextCreditsHistory
            )
        }
    }
}

/**
 * Lays out a top spacer, one block per payment, an error footer, a loading footer and a bottom
 * spacer, in that order. Items are indexed by position so each payment can be compared with the
 * one before it.
 */
@Composable
fun PaymentsList(
    state: HistoryOfPaymentUiState,
    onLoadNextCreditsHistory: () -> Unit,
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            Spacer(Modifier.height(30.dp))
        }
        // No key is supplied, so each item's saved state is tied to its position in the list
        // rather than to a particular payment.
        items(state.paymentList.size) { index ->
            val payment = state.paymentList[index]

            // Request the next page once the last loaded item is composed
            if (index >= state.paymentList.size - 1 && !state.endReached && !state.isLoading && state.error.isEmpty()) {
                // This call runs during composition, so it can fire again on every recomposition
                // of the last item. The isLoading check stops duplicate requests while a page is
                // in flight. The endReached check stops requests after the last page. The error
                // check stops an automatic retry loop, so retrying then happens only through the
                // footer click. For example, with 20 payments this fires when index 19 is
                // composed.
                onLoadNextCreditsHistory()
            }

            // rememberSaveable keeps the expanded flag when the item scrolls off screen or the
            // configuration changes. Only the payment at index 0 starts expanded.
            val expandedState = rememberSaveable {
                if (index == 0) {
                    mutableStateOf(ExpandedState.EXPANDED)
                } else {
                    mutableStateOf(ExpandedState.COLLAPSED)
                }
            }

            // A header is written before the first payment and before any payment whose year
            // differs from the previous one. For years 2024, 2024, 2023, headers appear before
            // index 0 and index 2. A year that returns after a different one gets a second header.
            if (index == 0 || (index > 0 && state.paymentList[index - 1].year != payment.year)) {

                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        bottom = 20.dp
                    ),
                    text = payment.year,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
            }

            // With indication set to null, tapping the row shows no ripple. The interaction source
            // is remembered per item so it stays the same across recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Each tap flips the state, and that drives both the arrow icon and the
                        // visibility of the details below.
                        expandedState.value = if (expandedState.value == ExpandedState.EXPANDED) {
                            ExpandedState.COLLAPSED
                        } else {
                            ExpandedState.EXPANDED
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = payment.dateText.asString(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )

                Spacer(Modifier.weight(1f))

                // Pending payments show a clock next to the amount even while collapsed. Other
                // statuses show nothing here.
                if (payment.status == PaymentStatus.PENDING) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clock_fill_yello),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified
                    )
                }

                Text(
                    text = payment.amountText.asString(),
                    modifier = Modifier.padding(start = 5.dp, end = 4.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
                // The arrow points up when expanded and down when collapsed, matching the saved
                // state.
                Icon(
                    painter = painterResource(
                        if (expandedState.value == ExpandedState.EXPANDED) R.drawable.ic_drop_up
                        else R.drawable.ic_drop_down
                    ),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }

            // Both transitions are None, so the details appear and disappear instantly without
            // animating.
            AnimatedVisibility(
                visible = expandedState.value == ExpandedState.EXPANDED,
                enter = EnterTransition.None,
                exit = ExitTransition.None,
            ) {
                // Maps the status to a badge color, icon and label. Any status other than the
                // three listed gives three nulls, which hides the badge below.
                val (color, icon, statusText) = when (payment.status) {
                    PaymentStatus.SUCCESS -> Triple(
                        AlifTheme.colors.primary400,
                        R.drawable.ic_check_circle,
                        stringResource(R.string.history_status_success)
                    )
                    PaymentStatus.PENDING -> Triple(
                        AlifTheme.colors.note,
                        R.drawable.ic_clock_fill_yello,
                        stringResource(R.string.history_status_pending)
                    )
                    PaymentStatus.CANCELLED -> Triple(
                        AlifTheme.colors.errorPale,
                        R.drawable.ic_error,
                        stringResource(R.string.history_status_fail)
                    )
                    else -> Triple(null, null, null)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(16.dp))

                    // All three values are non-null for exactly the three handled statuses, so
                    // this check decides whether the badge is drawn.
                    if (color != null && icon != null && statusText != null) {
                        Row(
                            modifier = Modifier
                                .background(
                                    color = color,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .height(28.dp)
                                .padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = icon),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .size(14.dp),
                                tint = Color.Unspecified
                            )
                            Text(
                                text = statusText,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body3
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))

                    // One row per detail entry, with the tranche text on the left and its amount
                    // on the right. An empty list draws no rows.
                    for (item in payment.details) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = item.paidTrancheText.asString(),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2
                            )
                            Text(
                                text = item.amountText.asString(),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2
                            )
                        }
                    }
                    // Copying the value to a local lets the compiler smart-cast it to non-null
                    // inside the if. The surplus row is drawn only when a value exists.
                    val remainingAmount = payment.remainingAmount
                    if (remainingAmount != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(R.string.surplus),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2
                            )
                            Text(
                                text = remainingAmount,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2
                            )
                        }
                    }
                }
            }

            // A divider follows every payment, including the last one, which separates it from the
            // footer items.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = AlifTheme.colors.surface300,
                thickness = 0.5.dp
            )
        }

        // The error appears here only when payments already exist, because Content handles the
        // empty-list error. Tapping it calls the load callback directly and skips the error check
        // used for automatic loading, which gives the user a manual retry.
        item {
            if (state.error.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .clickable {
                            onLoadNextCreditsHistory()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    ShowError(message = state.error)
                }
            }
        }

        item {
            // Shows a spinner while the next page loads. The initial load with an empty list is
            // handled by ShowLoading in Content instead.
            if (state.isLoading) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    CircularProgressIndicator(
                        color = AlifTheme.colors.primary500
                    )
                }
            }
        }

        item {
            // Matches the 30dp top spacer so the last item does not sit against the bottom edge.
            Spacer(Modifier.height(30.dp))
        }
    }
}


/**
 * The two expansion states saved for each payment row. The enum is private to this file.
 */
private enum class ExpandedState {
    EXPANDED, COLLAPSED
}
