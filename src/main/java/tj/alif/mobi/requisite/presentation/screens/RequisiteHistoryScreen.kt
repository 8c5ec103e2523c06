/*
 * Shows a history of past transfers and lets the user start a new transfer from one of them. The
 * entry composable collects the view model's UI state, hands it to the content composable and asks
 * the view model to load the history. The content shows placeholder rows while loading, then
 * either a tappable list of transfers or an empty state. Tapping a row serialises the tapped
 * transfer plus the whole history to JSON and navigates to one of two routes with that JSON in the
 * path.
 */
package tj.alif.mobi.requisite.presentation.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toCurrencySymbol
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.components.RequisiteDetailItem
import tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory.RequisiteHistoryIntent
import tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory.RequisiteHistoryUIState
import tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory.RequisiteHistoryViewModel
import tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory.RequisiteHistoryViewModelImpl

import tj.alif.mobi.requisite.presentation.components.RequisiteHistoryEmptyItem

/**
 * Entry point that wires the view model to the stateless content; the view model defaults to the
 * Hilt-provided implementation but can be passed in.
 */
@Composable
fun RequisiteHistoryScreen(
    model: RequisiteHistoryViewModel = hiltViewModel<RequisiteHistoryViewModelImpl>(),
    navController: DestinationsNavigator
) {
    // The state is collected with lifecycle awareness, so updates only flow while the screen's
    // lifecycle is at least STARTED.
    RequisiteHistoryContent(
        uiState = model.uiState.collectAsStateWithLifecycle(),
        eventDispatcher = model::eventDispatcher,
        navController = navController
    )

    // The Unit key makes the load intent fire once when the screen enters composition, not on
    // every recomposition; leaving and re-entering composition triggers another load.
    LaunchedEffect(Unit) { model.eventDispatcher(RequisiteHistoryIntent.LoadHistoryRequisite) }
}

/**
 * Rendering depends only on the passed state, the intent callback and the navigator, which keeps
 * it usable with any state source.
 */
@Composable
fun RequisiteHistoryContent(
    uiState: State<RequisiteHistoryUIState>,
    eventDispatcher: (RequisiteHistoryIntent) -> Unit,
    navController: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back on the app bar pops the navigation stack.
        ProgressAppBarView(
            title = stringResource(id = R.string.history),
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = false,
            onBackClick = { navController.navigateUp() }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // weight(1f) gives this box all the column height left below the app bar and spacer, and
        // the clip rounds the corners of whatever list it holds.
        Box(
            modifier = Modifier
                .padding(horizontal = 16f.dp)
                .clip(RoundedCornerShape(16f.dp))
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            if (uiState.value.loading) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(16f.dp))
                ) {
                    // While loading, a fixed count of ten rows fills the list, each drawn by the
                    // given item lambda.
                    items(10, itemContent = ComposableSingletonsRequisiteHistoryScreenKt.lambda_1)
                }
            } else {
                // Both a null transfer list and an empty one fall through to the empty state
                // below, so the list is only built when there is at least one transfer.
                if (uiState.value.frequents?.transfers != null && uiState.value.frequents?.transfers!!.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(16f.dp))
                    ) {
                        val transfers = uiState.value.frequents?.transfers!!
                        items(
                            count = transfers.size,
                            contentType = { null }
                        ) { index: Int ->
                            val data = transfers[index]
                            // The subtitle joins the first and last four account characters with
                            // the formatted amount, for example account 1234567890123456 and
                            // amount 5000 give "1234 *** 3456 • " followed by the formatted
                            // amount, and the currency symbol is always the UZS one.
                            RequisiteDetailItem(
                                title = data.destAccountName ?: "",
                                subtitle = "${
                                    data.destAccount?.take(4)
                                } *** ${
                                    data.destAccount?.takeLast(4)
                                } • ${
                                    data.amount.toString().toCurrencyFormat(withRound = true)
                                } ${
                                    stringResource(id = Currency.UZS.code.toCurrencySymbol())
                                }"
                            ) {
                                // A Moshi adapter for RequisiteArg is built inside the click
                                // handler using the reflection-based Kotlin factory, so it is
                                // recreated on every tap.
                                val jsonAdapter = Moshi.Builder()
                                    .add(KotlinJsonAdapterFactory())
                                    .build()
                                    .adapter(RequisiteArg::class.java)

                                val requisiteData = uiState.value.frequents

                                // Every transfer in the history gets slashes in its payment
                                // description turned into spaces, so "rent/May" becomes "rent
                                // May"; the tapped transfer's own description gets the same
                                // treatment below.
                                val listData = requisiteData?.transfers?.map {
                                    it.copy(paymentDescription = it.paymentDescription?.replace("/", " "))
                                }
                                // Missing fields fall back to empty strings and a missing amount
                                // to 0, so the built requisite never carries nulls; the sender
                                // name fills both senderName and title.
                                val requisite = RequisiteData(
                                    mfo = data.destAccountRequisites?.mfo ?: "",
                                    account = data.destAccount ?: "",
                                    receiverName = data.destAccountName ?: "",
                                    recipientID = data.destAccountRequisites?.tin ?: "",
                                    paymentDescription = data.paymentDescription?.replace("/", " ") ?: "",
                                    senderName = data.senderName ?: "",
                                    title = data.senderName ?: "",
                                    amount = data.amount ?: 0
                                )

                                // The forwarded history is the original frequents object with only
                                // its transfer list swapped for the cleaned copy.
                                val newRequisiteData = requisiteData?.copy(
                                    transfers = listData
                                )

                                // The tapped transfer's requisite and the cleaned history travel
                                // together in one JSON payload.
                                val json = jsonAdapter.toJson(
                                    RequisiteArg(
                                        requisiteData = requisite,
                                        frequents = newRequisiteData,
                                        false
                                    )
                                )
                                // Accounts of 25 or more characters open the budget requisite flow
                                when {
                                    // The elvis binds before the comparison, so a null account
                                    // counts as length 0 and goes to the account screen; a
                                    // 20-character account also goes there, while a 25-character
                                    // one goes to the budget screen.
                                    data.destAccount?.length ?: 0 >= 25 -> {
                                        // Uri.encode escapes the JSON so it forms a single path
                                        // segment of the route.
                                        navController.navigate("requisite_budget_screen/${Uri.encode(json)}")
                                    }

                                    else -> {
                                        navController.navigate("requisite_account_first_screen/${Uri.encode(json)}")
                                    }
                                }
                            }

                            // Dividers go only between rows: with three transfers, one is drawn
                            // after index 0 and one after index 1, none after index 2.
                            if (index != transfers.size - 1) {
                                Spacer(
                                    modifier = Modifier
                                        .height(1.dp)
                                        .fillMaxWidth()
                                        .background(AlifTheme.colors.surface300)
                                )
                            }
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The empty state offers only a way back, which pops the navigation stack
                        // like the app bar does.
                        RequisiteHistoryEmptyItem(
                            title = stringResource(id = R.string.requisites_history_noPaymentTitle),
                            description = stringResource(id = R.string.requisites_history_noPaymentDescription),
                            imageDrawable = R.drawable.ic_history_empty,
                            onBackClicked = {
                                navController.navigateUp()
                            }
                        )
                    }
                }
            }
        }
    }
}
