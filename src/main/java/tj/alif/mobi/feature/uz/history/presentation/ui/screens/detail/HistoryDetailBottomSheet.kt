/*
 * Shows one history transaction in a bottom sheet and turns its actions into navigation.
 * HistoryDetailScreen collects the view model's uiState, sends InitDetail once, and draws the
 * header, amount, status, action list and detail items from historyDto and the view model's lists.
 * When historyPayload becomes non-null and isAddFavorite is false, an effect picks a transfer
 * screen from the operation type, destination account type and address method, navigates there,
 * and sends SendMixPanelEvent. Tapping an action opens receipt, support, favorite or payment
 * screens. The favorite dialog's String result goes back to the view model as CreateFav, and the
 * createFavResult it produces opens an error or success dialog after CloseIntent.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.detail

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.args.transfer.TransferInitialArgs
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.core.model.history.CreateFavResult
import tj.alif.mobi.core.model.history.TransactionAction
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.presentation.ui.component.AttoStationSection
import tj.alif.mobi.feature.uz.history.presentation.ui.component.DetailItem
import tj.alif.mobi.feature.uz.history.presentation.ui.component.TransactionActionListItem
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.AddFavoriteSuccessDialogDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.AddToFavoriteDialogDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.DownloadReceiptBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.ErrorDialogDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FiscalReceiptScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.ReceiptScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.SupportBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt.ReceiptNavArgs
import tj.alif.mobi.feature.uz.history.presentation.ui.section.TransactionHeaderSection
import tj.alif.mobi.feature.uz.history.presentation.ui.section.TransactionStatusSection
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.HistoryDetailViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl.HistoryDetailViewModelImpl
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryDetailIntent

/**
 * Shown with the bottom-sheet navigation style. Its arguments are the HistoryDto it shows.
 */
@Destination(style = DestinationStyleBottomSheet::class, navArgsDelegate = HistoryDto::class)
@Composable
internal fun HistoryDetailScreen(
    model: HistoryDetailViewModel = hiltViewModel<HistoryDetailViewModelImpl>(),
    navigatorBack: ResultBackNavigator<Boolean>,
    navigator: DestinationsNavigator,
    addFavoriteResultHandler: ResultRecipient<AddToFavoriteDialogDestination, String>
) {
    // Collects only while the lifecycle is at least STARTED. Reading uiState.value below
    // subscribes this composable, so every state change recomposes the sheet.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Caps the sheet at 98% of the screen height in dp. For example, screenHeightDp 800 gives
    // 784.dp, used as the outer column's max height.
    val dialogMaxHeight = (screenHeight * 0.98).dp
    // Shared base modifier reused by several columns. Chaining onto it, as with .background at the
    // header column, builds a new modifier and leaves this one unchanged.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    val horizontalPadding = 16.dp

    // Keyed on Unit, so InitDetail is dispatched once when the sheet enters composition, not on
    // each recomposition.
    LaunchedEffect(key1 = Unit) {
        model.eventDispatcher(HistoryDetailIntent.InitDetail(context))
    }
    // Restarts each time historyPayload changes. The first run, while the payload is still null,
    // does nothing because of the null check below.
    LaunchedEffect(key1 = uiState.value.historyPayload) {
        // historyDto and payload are read once per run. The wallet branch takes its values from
        // historyDto, while the card and other branches take them from payload.
        val historyDto = uiState.value.historyDto
        if (uiState.value.historyPayload != null && !uiState.value.isAddFavorite) {
            val payload = uiState.value.historyPayload
            // For TRANSFER operations, the destination account type picks the wallet screen or one
            // of the card routes. Any other account type navigates nowhere, but the event at the
            // end of this branch is still sent.
            if (historyDto?.operationType == OperationType.TRANSFER.value) {
                if (historyDto?.destAccountType == AccountType.WALLET.value) {
                    // Here account and amount come from historyDto rather than the payload. The
                    // amount is passed through Utils.diramToSomoni2 before going into the route.
                    val transferWalletArg = TransferWalletArg(
                        account = historyDto.destAccount ?: "",
                        amount = Utils.diramToSomoni2(historyDto.amount),
                        navigate = true
                    )
                    // The route is a plain string with query parameters, so the target destination
                    // must be registered under exactly this route name and these parameter names.
                    navigator.navigate(
                        "transfer_to_wallet_screen?account=${transferWalletArg.account}" +
                                "&amount=${transferWalletArg.amount}" +
                                "&navigate=${transferWalletArg.navigate}"
                    )
                } else if (historyDto?.destAccountType == AccountType.CARD.value) {
                    // Address method "shortcut" puts the destination into the shortcut field,
                    // which goes out as the cardId query parameter.
                    if (historyDto?.destAddressMethod == "shortcut") {
                        // The amount is payload.amount turned into text with toString() before the
                        // conversion.
                        val transferInitialArgs = TransferInitialArgs(
                            shortcut = payload?.destAccount ?: "",
                            amount = Utils.diramToSomoni2(payload?.amount.toString()),
                            navigate = true
                        )
                        // Only cardId is set here. account and phoneNumber carry whatever defaults
                        // TransferInitialArgs gives them.
                        navigator.navigate(
                            "transfer_initial_screen?cardId=${transferInitialArgs.shortcut}" +
                                    "&account=${transferInitialArgs.account}" +
                                    "&phoneNumber=${transferInitialArgs.phoneNumber}" +
                                    "&navigate=${transferInitialArgs.navigate}" +
                                    "&amount=${transferInitialArgs.amount}"
                        )
                    } else if (historyDto?.destAddressMethod == "pan" ||
                        historyDto?.destAccount?.replace(" ", "")?.length == 16
                    ) {
                        // Reached for method "pan", or when destAccount has exactly 16 characters
                        // once spaces are removed. For example, "1111 2222 3333 4444" becomes 16
                        // digits and lands here as the account parameter.
                        val transferInitialArgs = TransferInitialArgs(
                            account = payload?.destAccount ?: "",
                            amount = Utils.diramToSomoni2(payload?.amount.toString()),
                            navigate = true
                        )
                        navigator.navigate(
                            "transfer_initial_screen?cardId=${transferInitialArgs.shortcut}" +
                                    "&account=${transferInitialArgs.account}" +
                                    "&phoneNumber=${transferInitialArgs.phoneNumber}" +
                                    "&navigate=${transferInitialArgs.navigate}" +
                                    "&amount=${transferInitialArgs.amount}"
                        )
                    } else if (historyDto.destAddressMethod == "phoneToken") {
                        // Method "phoneToken" sends the destination as phoneNumber and is the only
                        // card route here with navigate = false.
                        val transferInitialArgs = TransferInitialArgs(
                            phoneNumber = payload?.destAccount ?: "",
                            amount = Utils.diramToSomoni2(payload?.amount.toString()),
                            navigate = false
                        )
                        navigator.navigate(
                            "transfer_initial_screen?cardId=${transferInitialArgs.shortcut}" +
                                    "&account=${transferInitialArgs.account}" +
                                    "&phoneNumber=${transferInitialArgs.phoneNumber}" +
                                    "&navigate=${transferInitialArgs.navigate}" +
                                    "&amount=${transferInitialArgs.amount}"
                        )
                    } else {
                        // A card destination with any other address method falls back to the
                        // wallet transfer screen, using payload values.
                        val transferWalletArg = TransferWalletArg(
                            account = payload?.destAccount ?: "",
                            amount = Utils.diramToSomoni2(payload?.amount.toString()),
                            navigate = true
                        )
                        navigator.navigate(
                            "transfer_to_wallet_screen?account=${transferWalletArg.account}" +
                                    "&amount=${transferWalletArg.amount}" +
                                    "&navigate=${transferWalletArg.navigate}"
                        )
                    }
                }
                // Sent after every TRANSFER run, whichever sub-branch matched.
                model.eventDispatcher(HistoryDetailIntent.SendMixPanelEvent)
            } else if (
                historyDto?.operationType == OperationType.TRANSFER_TO_CARD.value
                || historyDto?.operationType == OperationType.C2C.value
                || historyDto?.operationType == OperationType.CASHOUT.value
            ) {
                // TRANSFER_TO_CARD, C2C and CASHOUT use the same shortcut and phoneToken rules.
                // There is no pan or 16-digit check, and a null amount becomes "" instead of going
                // through toString().
                if (historyDto?.destAddressMethod == "shortcut") {
                    val transferInitialArgs = TransferInitialArgs(
                        shortcut = payload?.destAccount ?: "",
                        amount = Utils.diramToSomoni2(payload?.amount ?: ""),
                        navigate = true
                    )
                    navigator.navigate(
                        "transfer_initial_screen?cardId=${transferInitialArgs.shortcut}" +
                                "&account=${transferInitialArgs.account}" +
                                "&phoneNumber=${transferInitialArgs.phoneNumber}" +
                                "&navigate=${transferInitialArgs.navigate}" +
                                "&amount=${transferInitialArgs.amount}"
                    )
                } else if (historyDto?.destAddressMethod == "phoneToken") {
                    val transferInitialArgs = TransferInitialArgs(
                        phoneNumber = payload?.destAccount ?: "",
                        amount = Utils.diramToSomoni2(payload?.amount ?: ""),
                        navigate = false
                    )
                    navigator.navigate(
                        "transfer_initial_screen?cardId=${transferInitialArgs.shortcut}" +
                                "&account=${transferInitialArgs.account}" +
                                "&phoneNumber=${transferInitialArgs.phoneNumber}" +
                                "&navigate=${transferInitialArgs.navigate}" +
                                "&amount=${transferInitialArgs.amount}"
                    )
                } else {
                    // Any other method, including "pan" or a null method, sends the destination as
                    // account.
                    val transferInitialArgs = TransferInitialArgs(
                        account = payload?.destAccount ?: "",
                        amount = Utils.diramToSomoni2(payload?.amount ?: ""),
                        navigate = true
                    )
                    navigator.navigate(
                        "transfer_initial_screen?cardId=${transferInitialArgs.shortcut}" +
                                "&account=${transferInitialArgs.account}" +
                                "&phoneNumber=${transferInitialArgs.phoneNumber}" +
                                "&navigate=${transferInitialArgs.navigate}" +
                                "&amount=${transferInitialArgs.amount}"
                    )
                }
                // Operation types that match neither branch get no navigation and no event.
                model.eventDispatcher(HistoryDetailIntent.SendMixPanelEvent)
            }
        }
    }

    // Colors the amount: income uses primary500 and expense uses basic500. Any other type, or no
    // historyDto yet, falls to the error color.
    val textColor = when (uiState.value.historyDto?.transactionType) {
        TransactionType.INCOME.type -> {
            AlifTheme.colors.primary500
        }
        TransactionType.EXPENSE.type -> {
            AlifTheme.colors.basic500
        }
        else -> {
            AlifTheme.colors.error
        }
    }

    // The whole sheet scrolls vertically and grows with its content up to dialogMaxHeight.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .heightIn(max = dialogMaxHeight)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The progress dialog is shown while loadingDetail is true. Its dismiss callback does
        // nothing.
        if (uiState.value.loadingDetail) {
            ShowProgressDialog {}
        }
        // Top strip holding the sheet's drag handle on the surface400 background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AlifTheme.colors.surface400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(12.dp))
            // The handle itself: a 36×5 dp pill with 20 dp rounded corners.
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(5.dp)
                    .background(
                        AlifTheme.colors.surface300,
                        RoundedCornerShape(20.dp)
                    ),
            )
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header block: transaction header, then the amount line, then the status.
            Column(
                modifier = modifier.background(AlifTheme.colors.surface400),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(8.dp))
                TransactionHeaderSection(uiState = uiState)
                val prefix = uiState.value.historyDto?.amountPrefix
                val amount = uiState.value.historyDto?.formattedAmount
                val currency = uiState.value.historyDto?.amountCurrencyLabel
                // Joins prefix, amount, a space and the currency label string. This needs
                // historyDto with a non-null amountCurrencyLabel resource id, because the !!
                // throws otherwise.
                Text(
                    text = prefix + amount + " " + stringResource(id = currency!!),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = horizontalPadding, top = 4.dp),
                    color = textColor,
                    style = AlifTheme.typography.display3
                )
                TransactionStatusSection(uiState = uiState)
            }

            // Actions show only for transactions that are not income and are either "nobillingQr"
            // or came from source "mobi". For example, an expense with source "mobi" shows them,
            // while an income never does.
            val contentVisible = uiState.value.historyDto?.transactionType != "income" &&
                    (
                            uiState.value.historyDto?.operationType == "nobillingQr" ||
                                    uiState.value.historyDto?.source == "mobi"
                            )

            // Body block with its own scroll state, on the background color, below the header.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .wrapContentHeight()
                    .background(AlifTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(horizontalPadding))
                // Without braces, this if guards only the forEach that draws the action list. The
                // divider, logo and details below always show.
                if (contentVisible)
                    uiState.value.transactionActions.forEach { transactionAction ->
                        TransactionActionListItem(action = transactionAction) { action ->
                            when (action.action) {
                                // WriteComment and MakeTransfer are accepted but do nothing when
                                // tapped.
                                TransactionAction.WriteComment -> {}
                                TransactionAction.DownloadReceipt -> {
                                    // Opens the download sheet with the transaction id, or an
                                    // empty id when historyDto is missing.
                                    navigator.navigate(
                                        DownloadReceiptBottomSheetDestination(
                                            transactionId = uiState.value.historyDto?.transactionId ?: ""
                                        )
                                    )
                                }

                                // Opens the support sheet with no arguments.
                                TransactionAction.Support -> {
                                    navigator.navigate(SupportBottomSheetDestination())
                                }

                                // Opens the favorite dialog. Its String result comes back through
                                // addFavoriteResultHandler near the end of this composable.
                                TransactionAction.AddFavorite -> {
                                    navigator.navigate(AddToFavoriteDialogDestination())
                                }

                                TransactionAction.MakeTransfer -> {}
                                // Repeat navigates directly only for PAYMENT operations. Other
                                // types send HistoryDetail with the transaction id, or "" without
                                // one, to the view model.
                                TransactionAction.Repeat -> {
                                    if (uiState.value.historyDto?.operationType ==
                                        OperationType.PAYMENT.value
                                    ) {
                                        // Payments to an "account" destination reopen the
                                        // requisite forms, with all fields packed as JSON into the
                                        // route.
                                        if (uiState.value.historyDto?.destAccountType == "account") {
                                            // A Moshi instance is built on each tap.
                                            // KotlinJsonAdapterFactory lets it serialize the
                                            // Kotlin RequisiteArg and RequisiteData by reflection.
                                            val moshi =
                                                Moshi.Builder()
                                                    .add(KotlinJsonAdapterFactory())
                                                    .build()
                                            // Adapter for RequisiteArg. toJson below produces the
                                            // string that goes into the route.
                                            val jsonAdapter =
                                                moshi.adapter(RequisiteArg::class.java)
                                            // Missing fields become empty strings through
                                            // orEmpty(). Slashes in the payment description become
                                            // spaces, so "rent/may" turns into "rent may". The
                                            // amount line needs a non-null historyDto amount,
                                            // because its !! throws otherwise.
                                            val args = jsonAdapter.toJson(
                                                RequisiteArg(
                                                    RequisiteData(
                                                        mfo = uiState.value.historyDto?.recipientMFO.orEmpty(),
                                                        account = uiState.value.historyDto?.destAccount.orEmpty(),
                                                        receiverName = uiState.value.historyDto?.destAccountName.orEmpty(),
                                                        recipientID = uiState.value.historyDto?.recipientTIN.orEmpty(),
                                                        paymentDescription = uiState.value.historyDto?.paymentDescription.orEmpty()
                                                            .replace(
                                                                "/",
                                                                " "
                                                            ),
                                                        title = uiState.value.historyDto?.description.orEmpty(),
                                                        senderName = uiState.value.historyDto?.sourceAccountDisplayName.orEmpty(),
                                                        // The requisite forms hold the amount in
                                                        // minor units as an Int; one beyond its
                                                        // range opens them without the amount.
                                                        amount = uiState.value.historyDto?.amount!!.toIntOrNull() ?: 0
                                                    ),
                                                    null,
                                                    true
                                                )
                                            )
                                            // destAccount must be non-null here. An account of 25
                                            // or more characters opens the budget form, and a
                                            // shorter one, for example 20 characters, opens the
                                            // account form.
                                            if (uiState.value.historyDto?.destAccount!!.length >= 25) {
                                                // Uri.encode escapes the JSON's braces, quotes and
                                                // other reserved characters so it stays one path
                                                // segment.
                                                navigator.navigate("requisite_budget_screen/${Uri.encode(args)}")
                                            } else {
                                                // Same encoded JSON, sent to the account form route.
                                                navigator.navigate("requisite_account_first_screen/${Uri.encode(args)}")
                                            }
                                        } else {
                                            // Other payments go to paymentRoute from the state
                                            // with id, account and amount as query parameters. The
                                            // amount must parse as a Long, because toLong() throws
                                            // on text that isn't a whole number. It then goes
                                            // through the round extension.
                                            navigator.navigate(
                                                uiState.value.paymentRoute +
                                                        "?id=${uiState.value.historyDto?.providerId}" +
                                                        "&account=${uiState.value.historyDto?.destAccount}" +
                                                        "&amount=${
                                                            uiState.value.historyDto?.amount?.toLong()?.round()
                                                        }"
                                            )
                                        }
                                        // Sent after either kind of payment navigation. The
                                        // non-payment branch sends HistoryDetail instead.
                                        model.eventDispatcher(HistoryDetailIntent.SendMixPanelEventToPayment)
                                    } else
                                        model.eventDispatcher(
                                            HistoryDetailIntent.HistoryDetail(
                                                uiState.value.historyDto?.transactionId ?: ""
                                            )
                                        )
                                }

                                // Passes the whole historyDto, which may be null, to the receipt
                                // screen through ReceiptNavArgs.
                                TransactionAction.GetReceipt -> {
                                    navigator.navigate(
                                        ReceiptScreenDestination(
                                            ReceiptNavArgs(uiState.value.historyDto)
                                        )
                                    )
                                }

                                // Opens the fiscal receipt with taxQRCodeURL, or an empty string
                                // when there is none.
                                TransactionAction.FiscalReceipt -> {
                                    navigator.navigate(
                                        FiscalReceiptScreenDestination(
                                            uiState.value.historyDto?.taxQRCodeURL.orEmpty()
                                        )
                                    )
                                }
                            }
                        }
                    }
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // padding(horizontalPadding) pads all four sides by 16 dp, not just left and
                    // right.
                    Divider(
                        modifier = Modifier.padding(horizontalPadding),
                        color = AlifTheme.colors.surface300
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Product logo aligned to the start with the same 16 dp inset as the text.
                        Image(
                            painter = painterResource(id = R.drawable.ic_alif_products_logo),
                            contentDescription = "tags",
                            modifier = Modifier.padding(start = horizontalPadding)
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                // Display AttoStationSection for Atto Subway payment
                if (uiState.value.historyDto?.extraInfo?.attoPayment == "subway") {
                    // Uses destAccountName as the station name, or an empty string when it is
                    // null.
                    AttoStationSection(station = uiState.value.historyDto?.destAccountName ?: "")
                }
                // Draws the view model's detail rows in list order. An empty list draws nothing.
                uiState.value.detailItems.forEach { item ->
                    DetailItem(item = item)
                }
                Spacer(Modifier.height(horizontalPadding))
            }
        }
        // Receives the favorite dialog's result. Canceled is ignored, and a value is sent as
        // CreateFav for the view model to act on.
        addFavoriteResultHandler.onNavResult { result ->
            when (result) {
                NavResult.Canceled -> {}
                is NavResult.Value -> {
                    model.eventDispatcher(HistoryDetailIntent.CreateFav(result.value))
                }
            }
        }

        // LoadingDialog covers the sheet while the favorite request runs.
        if (uiState.value.loadingCreateFav) LoadingDialog()
        // Restarts when createFavResult changes. Default means there is nothing to report, so the
        // effect does nothing.
        LaunchedEffect(key1 = uiState.value.createFavResult) {
            if (uiState.value.createFavResult != CreateFavResult.Default) {
                when (uiState.value.createFavResult) {
                    is CreateFavResult.Error -> {
                        // CloseIntent goes to the view model first. Then the error dialog opens
                        // with the history title and the message from the Error result.
                        model.eventDispatcher(HistoryDetailIntent.CloseIntent)
                        navigator.navigate(
                            ErrorDialogDestination(
                                title = context.getString(R.string.history),
                                description = (uiState.value.createFavResult as CreateFavResult.Error).message
                            )
                        )
                    }

                    // On success, CloseIntent is sent and then the success dialog is opened. Any
                    // other result value is ignored.
                    CreateFavResult.Success -> {
                        model.eventDispatcher(HistoryDetailIntent.CloseIntent)
                        navigator.navigate(AddFavoriteSuccessDialogDestination())
                    }

                    else -> {}
                }
            }
        }
    }
}
