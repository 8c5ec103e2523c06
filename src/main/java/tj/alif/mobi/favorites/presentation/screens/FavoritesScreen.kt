/*
 * Renders the saved-payments screen and turns taps on saved entries into navigation toward the
 * matching payment or transfer flow. FavoritesScreen collects the view model's UI state and hands
 * it, with the view model's onEventDispatcher, to FavoritesScreenContent. Every user action
 * becomes a FavoritesIntent sent back through that dispatcher, and the resulting state change
 * recomposes the screen. The state drives the progress dialog, the delete confirmation, the
 * snackbar and the list body, which is shimmer rows, an empty placeholder or one row per favorite.
 * A row tap picks a route from the favorite's operationType and destAddressMethod and fills its
 * parameters from that favorite's fields.
 */
package tj.alif.mobi.favorites.presentation.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.args.transfer.TransferInitialArgs
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.app_bar.FavoritesCollapsingToolBar
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent
import tj.alif.mobi.core.ui.components.transfer.FavoriteEmptyItem
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.R
import tj.alif.mobi.favorites.presentation.arguments.ResultEditFavoriteArg
import tj.alif.mobi.favorites.presentation.components.FavoritesItem
import tj.alif.mobi.favorites.presentation.destinations.EditFavoriteBottomSheetDestination
import tj.alif.mobi.favorites.presentation.viewmodels.FavoritesViewModel
import tj.alif.mobi.favorites.presentation.viewmodels.intents.FavoritesIntent
import tj.alif.mobi.favorites.presentation.viewmodels.uistates.FavoritesUIState

@OptIn(ExperimentalMaterial3Api::class)
@Destination(style = WindowTransitions::class)
@Composable
internal fun FavoritesScreen(
    viewModel: FavoritesViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultEditFavorite: ResultRecipient<EditFavoriteBottomSheetDestination, ResultEditFavoriteArg>,
) {
    // collectAsState turns the view model's uiState into Compose State. Any composable that reads
    // state.value further down recomposes on each new emission.
    val uiState = viewModel.uiState.collectAsState()
    // The State object itself is passed, not its value, so reads happen inside the content and
    // only the parts that read a changed field are invalidated.
    FavoritesScreenContent(
        state = uiState,
        eventDispatcher = viewModel::onEventDispatcher,
        navController,
        resultEditFavorite = resultEditFavorite,
    )
}

/**
 * Does all rendering and routing for the screen. It keeps no business state of its own, only the
 * remembered snackbar host, the loading flag mirror and the scroll behavior. Every change to
 * favorites goes out as an intent through eventDispatcher.
 */
@ExperimentalMaterial3Api
@Composable
private fun FavoritesScreenContent(
    state: State<FavoritesUIState>,
    eventDispatcher: (FavoritesIntent) -> Unit,
    navigator: DestinationsNavigator,
    resultEditFavorite: ResultRecipient<EditFavoriteBottomSheetDestination, ResultEditFavoriteArg>,
) {
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because the LaunchedEffect coroutine below cannot call
    // stringResource.
    val snackbarTitle = stringResource(R.string.favorite_deleted_successfully)
    // Captured for the getString calls that fill the empty-list placeholder.
    val localContext = LocalContext.current
    // ProgressDialog takes a MutableState, so a remembered holder is kept and overwritten from the
    // UI state on every recomposition.
    val showLoadingDialog = remember { mutableStateOf(false) }
    // Copies the view model's loading flag into the holder each time this composable runs, so the
    // dialog follows uiState.loading without any separate event.
    showLoadingDialog.value = state.value.loading
    ProgressDialog(showLoadingDialog)
    // Exit-until-collapsed behavior: scrolling the list up collapses the toolbar, and it expands
    // again only when the list returns to the top. Its nestedScrollConnection is attached to the
    // Scaffold below.
    val scrollState = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // derivedStateOf turns the continuous collapsedFraction into a boolean that changes only when
    // it crosses 0.5. For example, moving from 0.3 to 0.45 changes nothing, while reaching 0.6
    // flips it to true. The toolbar therefore recomposes only at that threshold.
    val isCollapsed: State<Boolean> = remember { derivedStateOf { scrollState.state.collapsedFraction > 0.5 } }

    // The effect enters composition only while the flag is true. Because it is keyed on that flag,
    // it starts once per true period rather than on every recomposition.
    if (state.value.showSnackbarState) {
        // showSnackbar suspends until the snackbar is dismissed, so this coroutine lives for the
        // whole time the message is visible.
        LaunchedEffect(
            key1 = state.value.showSnackbarState,
            block = {
                val snackResult = snackbarHostState.showSnackbar(
                    snackbarTitle,
                    duration = SnackbarDuration.Short
                )
                if (snackResult == SnackbarResult.Dismissed) {
                    // Only a Dismissed result clears the flag. Once it is reset to false, a later
                    // true value brings the effect back and shows the message again.
                    eventDispatcher.invoke(FavoritesIntent.ChangeSnackbarState(false))
                }
            }
        )
    }


    // Receives the edit bottom sheet's result. editClick dispatches ChangeSelectedFavorite before
    // opening the sheet, so a favorite is already selected when the new title and amount arrive as
    // SaveChangedFavorite.
    resultEditFavorite.onNavResult { result ->
        when (result) {
            // Closing the sheet without a value leaves state untouched.
            NavResult.Canceled -> { /* Do nothing */
            }

            is NavResult.Value -> eventDispatcher.invoke(
                FavoritesIntent.SaveChangedFavorite(
                    title = result.value.title,
                    amount = result.value.amount
                )
            )
        }
    }

    // nestedScroll on the Scaffold lets the LazyColumn's scroll deltas reach the toolbar's scroll
    // behavior, which drives the collapse.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .nestedScroll(scrollState.nestedScrollConnection),
        topBar = {
            Box(Modifier
                .background(AlifTheme.colors.background)
                .fillMaxWidth()
                .padding(top = ConstantsUtils.statusBarPadding.dp)) {
                // Gets the derived collapsed flag and the scroll behavior, along with ADD_FAVORITE
                // as its action type and the navigator. The surrounding Box adds top padding of
                // ConstantsUtils.statusBarPadding in dp.
                FavoritesCollapsingToolBar(
                    isCollapsed = isCollapsed.value,
                    title = stringResource(id = R.string.saved_payments),
                    scrollBehavior = scrollState,
                    type = ProviderActionType.ADD_FAVORITE,
                    navigator,
                )
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .clip(RoundedCornerShape(16.dp)),
                snackbar = { SnackbarContent(it) }
            )
        },
        containerColor = AlifTheme.colors.background,
        content = { paddings ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
            ) {
                // Shown only while showDeleteDialog is true. deleteClick sets the selected
                // favorite and then opens this dialog. Confirming sends DeleteFavorite with that
                // favorite's uuid, and dismissing sends OpenDeleteDialog(false) to hide it.
                if (state.value.showDeleteDialog) {
                    ConfirmAlertDialog(
                            title = stringResource(id = R.string.favorites_delete_saved_payments),
                            description = stringResource(id = R.string.action_completely_delete_saved_template),
                            positiveButtonText = stringResource(id = R.string.delete),
                            negativeButtonText = stringResource(id = R.string.online_chat_close_img),
                            titleStyle = AlifTheme.typography.display4,
                            positiveButtonTextColor = AlifTheme.colors.error,
                            negativeButtonTextColor = AlifTheme.colors.primary500,
                            onConfirmClick = {
                                eventDispatcher.invoke(FavoritesIntent.DeleteFavorite(id = state.value.selectedFavorite?.uuid
                                    ?: ""))
                            },
                            onDismissClick = {
                                eventDispatcher.invoke(FavoritesIntent.OpenDeleteDialog(false))
                            },
                        )
                }

                // An 8 dp gap between the top of the content area and the list.
                Spacer(modifier = Modifier.height(8.dp))
                // weight(1f) makes the list take all height left in the Column between the two
                // spacers. The list body picks exactly one of three branches: loading, empty or
                // filled.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    content = {
                        if (state.value.loadingFavorites) {
                            // While loadingFavorites is true, ten shimmer placeholder rows stand
                            // in for the real list.
                            items(
                                10,
                                itemContent = { RecentTransferShimmer() }
                            )
                        } else if (state.value.favorites.isNullOrEmpty()) {
                            // Covers both a null and an empty favorites list with a single
                            // placeholder item.
                            item {
                                // The action button opens the payment main screen with the action
                                // name as a path segment, "payment_main_screen/ADD_FAVORITE".
                                FavoriteEmptyItem(
                                    subtitle = localContext.getString(R.string.favorites_not_found),
                                    title = localContext.getString(R.string.favorites_not_found_title),
                                    icon = R.drawable.ic_star_light_grey_20,
                                    hasActionButton = true,
                                    onClick = {
                                        navigator.navigate("payment_main_screen" + "/" + ProviderActionType.ADD_FAVORITE.name)
                                    })
                            }
                        } else {
                            // Reached only when isNullOrEmpty returned false, so favorites is
                            // non-null and has at least one entry here.
                            items(
                                state.value.favorites!!
                            ) {
                                // Each row gets the shared popupMenuControl from state, and its
                                // more-button sends ChangePopupState with the row's data. Edit
                                // marks the row as selected, then opens the edit sheet with its
                                // title and with its amount passed as a string through
                                // Utils.diramToSomoni2.
                                FavoritesItem(
                                    favorite = it,
                                    state.value.popupMenuControl,
                                    moreCLick = {data ->
                                        eventDispatcher.invoke(FavoritesIntent.ChangePopupState(data))
                                    },
                                    editClick = {
                                        eventDispatcher.invoke(FavoritesIntent.ChangeSelectedFavorite(it))
                                        navigator.navigate(
                                            EditFavoriteBottomSheetDestination(
                                                ResultEditFavoriteArg(
                                                    it.title,
                                                    Utils.diramToSomoni2(it.amount.toString())
                                                )
                                            ),

                                            )
                                    },
                                    deleteClick = {
                                        eventDispatcher.invoke(FavoritesIntent.ChangeSelectedFavorite(it))
                                        eventDispatcher.invoke(FavoritesIntent.OpenDeleteDialog(true))
                                    },
                                    itemClick = { data ->
                                        when (data.operationType) {
                                            // Branches on the favorite's operationType matched
                                            // against OperationType values. This when is a
                                            // statement, so a type matching no branch makes the
                                            // tap do nothing.
                                            OperationType.PAYMENT.value -> {
                                                // Favorites whose method is "account" go to the
                                                // requisite screens with one JSON argument. Any
                                                // other payment method takes the service route in
                                                // the else branch.
                                                if (data.method == "account") {
                                                    // The Moshi instance is built on each tap.
                                                    // KotlinJsonAdapterFactory lets it serialize the
                                                    // Kotlin RequisiteArg class by reflection.
                                                    val moshi =
                                                        Moshi.Builder()
                                                            .add(KotlinJsonAdapterFactory())
                                                            .build()
                                                    // The adapter writes the whole RequisiteArg, with
                                                    // RequisiteData nested inside it, as one JSON
                                                    // string.
                                                    val jsonAdapter: JsonAdapter<RequisiteArg> =
                                                        moshi.adapter(RequisiteArg::class.java)
                                                    // Null mfo, receiver name and TIN become "". Every
                                                    // "/" in extraInfo is replaced with a space, so
                                                    // "rent/may" is sent as "rent may". The second and
                                                    // third RequisiteArg arguments are fixed at null and
                                                    // true.
                                                    val result = jsonAdapter.toJson(
                                                        RequisiteArg(
                                                            RequisiteData(
                                                                mfo = data.receiverMfo ?: "",
                                                                account = data.payeeAccount,
                                                                receiverName = data.payeeAccountName
                                                                    ?: "",
                                                                recipientID = data.receiverTin ?: "",
                                                                paymentDescription = data.extraInfo.replace(
                                                                    "/",
                                                                    " "
                                                                ),
                                                                senderName = data.payerAccountName,
                                                                title = data.title,
                                                                amount = data.amount,
                                                            ),
                                                            null,
                                                            true

                                                        )
                                                    )
                                                    // Payee account length picks the screen. An account
                                                    // of 25 or more characters goes to the budget
                                                    // requisite screen, and a 20-character account goes
                                                    // to the account screen.
                                                    if (data.payeeAccount.length >= 25) {
                                                        // Uri.encode makes the JSON safe to append after "/"
                                                        // as a single path segment.
                                                        navigator.navigate("requisite_budget_screen" + "/" + Uri.encode(result))
                                                    } else {
                                                        // Same encoded JSON, sent to the account requisite
                                                        // screen instead.
                                                        navigator.navigate("requisite_account_first_screen" + "/" + Uri.encode(result))
                                                    }
                                                } else {
                                                    // The route prefix comes from state.paymentRoute.
                                                    // serviceId is truncated by toInt, so 12.0 becomes
                                                    // id=12. The amount is truncated by toLong before
                                                    // round is applied.
                                                    navigator.navigate(
                                                        "${state.value.paymentRoute}?id=${data.serviceId.toInt()}&account=${data.payeeAccount}&amount=${data.amount.toLong().round()}",
                                                    )
                                                }
                                            }

                                            // Transfers check destAddressMethod in a fixed order:
                                            // shortcut, then card, then phoneToken, and anything
                                            // else goes to the wallet screen. A phoneToken entry
                                            // whose account is 16 characters after removing spaces
                                            // is caught by the card check first.
                                            OperationType.TRANSFER.value -> {
                                                // A shortcut value is passed as the cardId query
                                                // parameter.
                                                if (data.destAddressMethod == "shortcut") {
                                                    // Only shortcut, navigate and amount are set. Other
                                                    // TransferInitialArgs fields keep their defaults and
                                                    // are interpolated into the query as they are.
                                                    val args = TransferInitialArgs(
                                                        shortcut = data.payeeAccount,
                                                        navigate = true,
                                                        amount = Utils.diramToSomoni2(data.amount.toString())
                                                    )
                                                    // All five query keys are always written, whichever
                                                    // of shortcut, account or phoneNumber was set.
                                                    navigator.navigate(
                                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                                    )
                                                } else if (data.destAddressMethod == "pan" || data.payeeAccount.replace(
                                                        " ",
                                                        ""
                                                    ).length == 16
                                                ) {
                                                    // Reached for "pan" or for any account that is 16
                                                    // characters once spaces are removed, such as "1234
                                                    // 5678 9012 3456". The account is sent as written,
                                                    // spaces included.
                                                    val args = TransferInitialArgs(
                                                        account = data.payeeAccount,
                                                        navigate = true,
                                                        amount = Utils.diramToSomoni2(data.amount.toString())
                                                    )
                                                    // Same route template as the shortcut branch, with
                                                    // the account field set instead.
                                                    navigator.navigate(
                                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                                    )
                                                } else if (data.destAddressMethod == "phoneToken") {
                                                    // For phone-token favorites the number goes into
                                                    // phoneNumber, and navigate is false here, unlike in
                                                    // the other branches.
                                                    val args = TransferInitialArgs(
                                                        phoneNumber = data.payeeAccount,
                                                        navigate = false,
                                                        amount = Utils.diramToSomoni2(data.amount.toString())
                                                    )
                                                    // The same transfer_initial_screen template, now
                                                    // carrying phoneNumber.
                                                    navigator.navigate(
                                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                                    )
                                                } else {
                                                    // Any other destination method is treated as a
                                                    // wallet account.
                                                    val args = TransferWalletArg(
                                                        account = data.payeeAccount,
                                                        amount = Utils.diramToSomoni2(
                                                            data.amount.toString()
                                                        ),
                                                        navigate = true
                                                    )
                                                    // The wallet route takes only account, amount and
                                                    // navigate.
                                                    navigator.navigate(
                                                        "transfer_to_wallet_screen?account=${args.account}&amount=${args.amount}&navigate=${args.navigate}"
                                                    )
                                                }
                                            }

                                            // Top-ups always open the wallet transfer screen with
                                            // navigate set to true.
                                            OperationType.TOPUP.value -> {
                                                // Built the same way as the transfer fallback: payee
                                                // account, converted amount, navigate true.
                                                val args = TransferWalletArg(
                                                    account = data.payeeAccount,
                                                    amount = Utils.diramToSomoni2(
                                                        data.amount.toString()
                                                    ),
                                                    navigate = true
                                                )
                                                // Identical route to the wallet branch of TRANSFER.
                                                navigator.navigate(
                                                    "transfer_to_wallet_screen?account=${args.account}&amount=${args.amount}&navigate=${args.navigate}"
                                                )
                                            }

                                            // Wallet favorites follow the same path as top-ups.
                                            OperationType.WALLET.value -> {
                                                // Same argument construction as the TOPUP branch.
                                                val args = TransferWalletArg(
                                                    account = data.payeeAccount,
                                                    amount = Utils.diramToSomoni2(
                                                        data.amount.toString()
                                                    ),
                                                    navigate = true
                                                )
                                                // Same wallet route and parameters as the two
                                                // branches above.
                                                navigator.navigate(
                                                    "transfer_to_wallet_screen?account=${args.account}&amount=${args.amount}&navigate=${args.navigate}"
                                                )
                                            }

                                            // These three operation types share one branch. Unlike
                                            // TRANSFER, it has no 16-character card check and no
                                            // wallet fallback, so every method other than shortcut
                                            // and phoneToken is sent as an account.
                                            OperationType.TRANSFER_TO_CARD.value,
                                            OperationType.C2C.value,
                                            OperationType.CASHOUT.value -> {
                                                // The shortcut again becomes the cardId query value.
                                                if (data.destAddressMethod == "shortcut") {
                                                    // Same arguments as the TRANSFER shortcut case.
                                                    val args = TransferInitialArgs(
                                                        shortcut = data.payeeAccount,
                                                        navigate = true,
                                                        amount = Utils.diramToSomoni2(data.amount.toString())
                                                    )
                                                    // Shares the transfer_initial_screen template used
                                                    // throughout.
                                                    navigator.navigate(
                                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                                    )
                                                } else if (data.destAddressMethod == "phoneToken") {
                                                    // The phone token goes in as phoneNumber, and
                                                    // navigate is false, matching the TRANSFER
                                                    // phoneToken case.
                                                    val args = TransferInitialArgs(
                                                        phoneNumber = data.payeeAccount,
                                                        navigate = false,
                                                        amount = Utils.diramToSomoni2(data.amount.toString())
                                                    )
                                                    // Same template, now carrying phoneNumber.
                                                    navigator.navigate(
                                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                                    )
                                                } else {
                                                    // The default for this group puts the payee account
                                                    // into the account field.
                                                    val args = TransferInitialArgs(
                                                        account = data.payeeAccount,
                                                        navigate = true,
                                                        amount = Utils.diramToSomoni2(data.amount.toString())
                                                    )
                                                    // Same template, now carrying the account.
                                                    navigator.navigate(
                                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                )

                // Leaves 16 dp below the weighted list inside the Scaffold's content padding.
                Spacer(modifier = Modifier.height(16.dp))
            }
        })
}
