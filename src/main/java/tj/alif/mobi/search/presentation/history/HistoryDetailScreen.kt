/*
 * Renders the detail view of one history transaction from the view model's uiState, in a
 * vertically scrolling column capped at 98% of the screen height. Once a historyDto is present,
 * the screen sends InitDetail to the view model, then draws the header, amount and status blocks,
 * an optional list of actions, and the detail rows. Tapping an action turns historyDto fields into
 * a navigation route, either a query-string route or a typed destination. A separate effect
 * watches the add-to-favorite result and sends CloseIntent when it arrives. While that request
 * runs, a loading dialog is shown.
 */
package tj.alif.mobi.search.presentation.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.args.transfer.TransferInitialArgs
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.core.model.history.CreateFavResult
import tj.alif.mobi.core.model.history.TransactionAction
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.components.history.HistoryDetailItem
import tj.alif.mobi.core.ui.components.history.TransactionActionListItem
import tj.alif.mobi.core.ui.components.history.TransactionHeaderSection
import tj.alif.mobi.core.ui.components.history.TransactionStatusSection
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R
import tj.alif.mobi.search.presentation.destinations.HistoryReceiptScreenDestination
import tj.alif.mobi.search.presentation.intent.HistoryDetailIntent
import tj.alif.mobi.search.presentation.viewmodel.HistoryDetailViewModel
import tj.alif.mobi.search.presentation.viewmodel.impl.HistoryDetailViewModelImpl

/**
 * Reads all of its data from viewModel.uiState and sends work back only through eventDispatcher.
 * The viewModel defaults to a Hilt-provided HistoryDetailViewModelImpl, but any
 * HistoryDetailViewModel can be passed in. navigator receives every route built by the action
 * handlers.
 */
@Composable
fun HistoryDetailsScreen(
    transactionId: String,
    navigator: DestinationsNavigator,
    viewModel: HistoryDetailViewModel = hiltViewModel<HistoryDetailViewModelImpl>()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen is recomposed only from state seen while it is visible.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Example: on a screen 800 dp tall, 800 * 0.98 = 784 dp, which becomes the heightIn limit of
    // the outer column.
    val maxHeight = (screenHeight * 0.98).toFloat().dp
    val padding = 16.dp

    // The effect is keyed on historyDto, so it runs again each time that value changes, and it
    // sends InitDetail, with the current context, only for non-null values.
    LaunchedEffect(state.value.historyDto) {
        if (state.value.historyDto != null) viewModel.eventDispatcher(HistoryDetailIntent.InitDetail(context))
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .heightIn(max = maxHeight)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {

        // The loading flag wins over the data: a spinner is shown even if a historyDto is already
        // present. When loading is false and historyDto is null, nothing is drawn here.
        if (state.value.loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else state.value.historyDto?.let {

            // A strip in surface400 with a small rounded bar, 36 by 5 dp, set 12 dp below its top
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = AlifTheme.colors.surface400),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.size(12.dp))
                Box(
                    modifier = Modifier
                        .width(36.dp)
                        .height(5.dp)
                        .background(
                            color = AlifTheme.colors.surface300,
                            shape = RoundedCornerShape(20.dp)
                        )
                )
            }

            // Matches the raw transactionType string against the enum's type values. A null or
            // unknown type falls to the error color, so only the income and expense types get the
            // normal colors.
            val amountColor: Color = when (state.value.historyDto?.transactionType) {
                TransactionType.INCOME.type -> AlifTheme.colors.primary500
                TransactionType.EXPENSE.type -> AlifTheme.colors.basic500
                else -> AlifTheme.colors.error
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(color = AlifTheme.colors.surface400),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(8.dp))

                    // Missing description or category become empty strings. The image address is
                    // baseUrl with img appended directly, with no separator added. A null
                    // defaultImg falls back to the local QR drawable.
                    TransactionHeaderSection(
                        operationType = state.value.historyDto?.description ?: "",
                        category = state.value.historyDto?.categoryDescription ?: "",
                        currentImg = "${state.value.baseUrl}${state.value.historyDto?.img}",
                        defaultImg = state.value.historyDto?.defaultImg
                            ?: R.drawable.history_default_qr
                    )



                    // The text is prefix, formatted amount, a space, then the resolved currency
                    // label. For example, prefix "-" and amount "150.00" give "-150.00 " followed
                    // by the label. amountCurrencyLabel must be non-null here, because the !!
                    // throws during composition otherwise.
                    Text(
                        text = state.value.historyDto?.amountPrefix + state.value.historyDto?.formattedAmount + " " + stringResource(
                            id = state.value.historyDto?.amountCurrencyLabel!!
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = padding, top = 4.dp),
                        color = amountColor,
                        style = AlifTheme.typography.display3
                    )

                    // Null status and errorReason are passed as empty strings, while
                    // transactionStatus is passed through as it is, null included.
                    TransactionStatusSection(
                        status = state.value.historyDto?.status ?: "",
                        transactionStatus = state.value.historyDto?.transactionStatus,
                        errorReason = state.value.historyDto?.errorReason ?: ""
                    )
                }

                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .wrapContentHeight()
                        .background(color = AlifTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The actions and the product tag row appear only when all three checks hold.
                    // Example: an expense with operationType "transfer" and source "mobi"
                    // qualifies. The same expense with any other source does not, and neither does
                    // any income or "nobillingQr" operation.
                    val isNotIncome = state.value.historyDto?.transactionType != "income"
                    val isNotNoBillingQR = state.value.historyDto?.operationType != "nobillingQr"
                    val isFromMobileApp = state.value.historyDto?.source == "mobi"

                    val containsTag = isNotIncome && isNotNoBillingQR && isFromMobileApp

                    Spacer(modifier = Modifier.height(padding))

                    if (containsTag) {
                        // The actions are drawn in the order of state.transactionActions, and each
                        // click is dispatched on the action's kind.
                        state.value.transactionActions.forEach {
                            TransactionActionListItem(
                                action = it,
                                onClickAction = {
                                    when (it.action) {
                                        TransactionAction.DownloadReceipt -> {
                                            // The receipt bottom sheet gets the transaction id as
                                            // a query parameter, and the fiscal receipt screen
                                            // gets the raw img value as its url.
                                            navigator.navigate(route = "download_receipt_bottom_sheet?transactionId=${state.value.historyDto?.transactionId}")
                                        }
                                        TransactionAction.FiscalReceipt -> {
                                            navigator.navigate(route = "fiscal_receipt_screen?url=${state.value.historyDto?.img}")
                                        }
                                        TransactionAction.Repeat -> {
                                            // Exits the click lambda without navigating if
                                            // historyDto became null between composition and the
                                            // click.
                                            val historyDto = state.value.historyDto ?: return@TransactionActionListItem
                                            // Rebuilds a new transfer or payment from this one.
                                            // Operation types not listed here, and TRANSFER with a
                                            // destination account type other than WALLET or CARD,
                                            // do nothing.
                                            when(historyDto.operationType){
                                                OperationType.TRANSFER.value -> {
                                                    when(historyDto.destAccountType){
                                                        AccountType.WALLET.value -> {
                                                            // The amount in the wallet argument is produced by
                                                            // Utils.diramToSomoni2 from the stored amount, as in
                                                            // every transfer branch below.
                                                            val arg = TransferWalletArg(
                                                                account = historyDto.destAccount,
                                                                amount = Utils.diramToSomoni2(historyDto.amount),
                                                                navigate = true
                                                            )

                                                            // The wallet route takes destAccount, as the card
                                                            // fallback below does.
                                                            navigator.navigate(route = "transfer_to_wallet_screen?account=${arg.account}&amount=${arg.amount}&navigate=${arg.navigate}")
                                                        }
                                                        AccountType.CARD.value -> {
                                                            // For card transfers, the address method is checked
                                                            // in this order: shortcut, then pan or a
                                                            // 16-character number, then phoneToken, and last the
                                                            // wallet screen.
                                                            if(historyDto.destAddressMethod == "shortcut"){
                                                                val arg = TransferInitialArgs(
                                                                    shortcut = historyDto.destAccount,
                                                                    navigate = true,
                                                                    amount = Utils.diramToSomoni2(diram = historyDto.amount)
                                                                )

                                                                // The shortcut is written into the cardId parameter.
                                                                // account and phoneNumber keep the
                                                                // TransferInitialArgs defaults and are still written
                                                                // into the query string.
                                                                navigator.navigate(route = "transfer_initial_screen?cardId=${arg.shortcut}&account=${arg.account}&phoneNumber=${arg.phoneNumber}&navigate=${arg.navigate}&amount=${arg.amount}")
                                                            }else{
                                                                // Spaces are removed before counting, so "1234 5678
                                                                // 9012 3456" has 16 characters and opens the
                                                                // card-account route even without the "pan" method.
                                                                // A 9-character account falls through to the
                                                                // phoneToken check.
                                                                val condition = (historyDto.destAddressMethod == "pan" || historyDto.destAccount.replace(" ", "").length == 16 )
                                                                if(condition){
                                                                    val arg = TransferInitialArgs(
                                                                        account = historyDto.destAccount,
                                                                        navigate = true,
                                                                        amount = Utils.diramToSomoni2(diram = historyDto.amount)
                                                                    )

                                                                    navigator.navigate(route = "transfer_initial_screen?cardId=${arg.shortcut}&account=${arg.account}&phoneNumber=${arg.phoneNumber}&navigate=${arg.navigate}&amount=${arg.amount}")
                                                                }else{
                                                                    // Only this branch, and the matching phoneToken case
                                                                    // further down, sets navigate to false. Every other
                                                                    // route built here sends true.
                                                                    if(historyDto.destAddressMethod == "phoneToken"){
                                                                        val arg = TransferInitialArgs(
                                                                            phoneNumber = historyDto.destAccount,
                                                                            navigate = false,
                                                                            amount = Utils.diramToSomoni2(diram = historyDto.amount)
                                                                        )

                                                                        // The phone number goes into phoneNumber, while
                                                                        // cardId and account carry the defaults of
                                                                        // TransferInitialArgs.
                                                                        navigator.navigate(route = "transfer_initial_screen?cardId=${arg.shortcut}&account=${arg.account}&phoneNumber=${arg.phoneNumber}&navigate=${arg.navigate}&amount=${arg.amount}")
                                                                    }else{
                                                                        val arg = TransferWalletArg(
                                                                            account = historyDto.destAccount,
                                                                            amount = Utils.diramToSomoni2(diram = historyDto.amount),
                                                                            navigate = true
                                                                        )

                                                                        // A card destination that is none of shortcut, pan,
                                                                        // 16 characters or phoneToken is reopened on the
                                                                        // wallet transfer screen with destAccount as the
                                                                        // account.
                                                                        navigator.navigate(route = "transfer_to_wallet_screen?account=${arg.account}&amount=${arg.amount}&navigate=${arg.navigate}")
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                OperationType.PAYMENT.value -> {
                                                    with(historyDto){
                                                        // Builds the route from state.paymentRoute plus
                                                        // providerId, destAccount and the amount. toLong
                                                        // truncates the amount toward zero, and the round
                                                        // extension is applied to the result.
                                                        navigator.navigate(route = state.value.paymentRoute + "?id=${providerId}&account=${destAccount}&amount=${amount?.toLong()?.round()}")
                                                    }
                                                }
                                                // These three types branch only on
                                                // destAddressMethod, with no length check. Any
                                                // method other than shortcut or phoneToken sends
                                                // destAccount as a card account.
                                                OperationType.TRANSFER_TO_CARD.value, OperationType.C2C.value, OperationType.CASHOUT.value -> {
                                                    when(historyDto.destAddressMethod){
                                                        "shortcut" -> {
                                                            val arg = TransferInitialArgs(
                                                                shortcut = historyDto.destAccount,
                                                                navigate = true,
                                                                amount = Utils.diramToSomoni2(diram = historyDto.amount)
                                                            )
                                                            // Same argument layout as the shortcut case of the
                                                            // CARD transfer above.
                                                            navigator.navigate(route = "transfer_initial_screen?cardId=${arg.shortcut}&account=${arg.account}&phoneNumber=${arg.phoneNumber}&navigate=${arg.navigate}&amount=${arg.amount}")
                                                        }
                                                        "phoneToken" -> {
                                                            val arg = TransferInitialArgs(
                                                                phoneNumber = historyDto.destAccount,
                                                                navigate = false,
                                                                amount = Utils.diramToSomoni2(diram = historyDto.amount)
                                                            )
                                                            navigator.navigate(route = "transfer_initial_screen?cardId=${arg.shortcut}&account=${arg.account}&phoneNumber=${arg.phoneNumber}&navigate=${arg.navigate}&amount=${arg.amount}")
                                                        }
                                                        else -> {
                                                            val arg = TransferInitialArgs(
                                                                account = historyDto.destAccount,
                                                                navigate = true,
                                                                amount = Utils.diramToSomoni2(diram = historyDto.amount)
                                                            )
                                                            navigator.navigate(route = "transfer_initial_screen?cardId=${arg.shortcut}&account=${arg.account}&phoneNumber=${arg.phoneNumber}&navigate=${arg.navigate}&amount=${arg.amount}")
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        TransactionAction.AddFavorite -> {
                                            // Favorite and support open fixed routes with no
                                            // arguments. The favorite request's progress and
                                            // result come back through loadingCreateFav and
                                            // createFavResult.
                                            navigator.navigate(route = "add_to_favorite_dialog")
                                        }
                                        TransactionAction.Support -> {
                                            navigator.navigate(route= "support_bottom_sheet")
                                        }
                                        TransactionAction.GetReceipt -> {
                                            // Unlike the string routes, the receipt uses the
                                            // generated typed destination and passes the whole
                                            // historyDto inside ReceiptNavArgs.
                                            navigator.navigate(HistoryReceiptScreenDestination.invoke(ReceiptNavArgs(historyDto = state.value.historyDto)))
                                        }
                                        else -> {

                                        }
                                    }
                                }
                            )
                        }

                        // service tags
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Padding is applied on all four sides, so the line is inset by 16 dp
                            // horizontally and separated by 16 dp above and below.
                            Divider(
                                modifier = Modifier.padding(padding),
                                color = AlifTheme.colors.surface300
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The product logo is tinted primary500, so the drawable's own
                                // colors are replaced by the theme color.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_alif_products_logo),
                                    contentDescription = "tags",
                                    modifier = Modifier
                                        .padding(start = padding),
                                    colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
                                )
                            }
                        }
                    }

                    // This spacer and the detail rows below are shown whether or not the action
                    // block above is visible.
                    Spacer(modifier = Modifier.height(10.dp))

                    // The detail rows are drawn in the order held in state.detailItems, and an
                    // empty list draws nothing between the two spacers.
                    state.value.detailItems.forEach {
                        HistoryDetailItem(item = it)
                    }


                    // Bottom spacing equal to the 16 dp side padding closes the scrolling content.
                    Spacer(modifier = Modifier.height(padding))
                }
            }
        }


        // The dialog is placed inside the outer column after the content, and it is shown only
        // while loadingCreateFav is true.
        if (state.value.loadingCreateFav) LoadingDialog()

        // Keyed on createFavResult, so the effect runs once per change of that value. Error and
        // Success both send CloseIntent, and any other value, such as the initial one, does
        // nothing.
        LaunchedEffect(state.value.createFavResult) {
            when (state.value.createFavResult) {
                is CreateFavResult.Error -> {
                    viewModel.eventDispatcher(HistoryDetailIntent.CloseIntent)
                }

                CreateFavResult.Success -> {
                    viewModel.eventDispatcher(HistoryDetailIntent.CloseIntent)
                }

                else -> {}
            }
        }
    }
}
