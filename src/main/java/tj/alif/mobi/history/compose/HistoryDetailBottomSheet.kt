/*
 * Shows the details of one transaction in a Compose bottom sheet, and builds a favorite record
 * from a history entry. HistoryDetailBottomSheet reads five observable states from
 * HistoryDetailViewModel and asks for a detail load through eventDispatcher when it has a
 * transaction id. Until the loaded history arrives, it shows the payload passed in from the list.
 * From the status and operation fields it picks which action buttons to show; these send
 * NavigationIntent or EventIntent values. Below them it shows labelled detail rows, then at most
 * one dialog, chosen by flags in uiState. showRepeatButton narrows the repeat action by gate and
 * type, and getFavoritePayload maps a history entry to FavoriteData for transfer-like operations
 * and payments.
 */
package tj.alif.mobi.history.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.history.domain.enums.HistoryDetailStatusType
import tj.alif.mobi.feature.history.presentation.components.DetailAmountView
import tj.alif.mobi.feature.history.presentation.components.DetailButtonView
import tj.alif.mobi.feature.history.presentation.components.DetailDescriptionView
import tj.alif.mobi.feature.history.presentation.components.DetailStatusView
import tj.alif.mobi.feature.history.presentation.components.HistoryItemIcon
import tj.alif.mobi.feature.history.presentation.components.SelectionDetailDescView
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryDetailViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent

/**
 * Renders the sheet from view-model state and the payload passed in, and sends user actions
 * outward through the two dispatchers rather than changing state itself. sheetHeight is read only
 * while loading, as a height in dp for the spinner area, so the sheet keeps that size before
 * content exists. The flags that open dialogs live in uiState, so opening or closing a dialog
 * means dispatching an EventIntent whose handling updates those flags. A null transactionId still
 * renders, but only from historyPayloadFromList, because no load is requested.
 */
@Composable
fun HistoryDetailBottomSheet(
    transactionId: String?,
    historyDetailViewModel: HistoryDetailViewModel,
    historyPayloadFromList: HistoryPayload?,
    navigationDispatcher: (NavigationIntent) -> Unit,
    eventDispatcher: (EventIntent) -> Unit,
    sheetHeight: Int,
) {
    // Provider info comes from LiveData, so it stays null until the LiveData has a value. It is
    // used only as input to AddToFavDialogContent.
    val favInfo by historyDetailViewModel.provider.observeAsState()
    // Each collectAsState subscription recomposes the sheet when its flow emits. addToFav and
    // sendMessageState are checked near the end of the content to open the success or error
    // dialogs.
    val addToFav by historyDetailViewModel.addToFavState.collectAsState()
    val state by historyDetailViewModel.detailState.collectAsState()
    val uiState by historyDetailViewModel.uiState.collectAsState()
    val sendMessageState by historyDetailViewModel.sendMessageState.collectAsState()

    // The loaded history takes precedence over the list item, so the sheet first shows the list
    // data and then switches once the load fills state.history. If both are null, the content
    // branch below draws nothing.
    val payload: HistoryPayload? = state.history ?: historyPayloadFromList
    // These strings are resolved here, during composition, because the snackbar helpers run inside
    // coroutines, where stringResource cannot be called.
    val statusUpdatedText = stringResource(id = R.string.history_status_updated_text)
    val smsSentText = stringResource(id = R.string.history_sms_sent)
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one host across recompositions. A new host on each pass would lose any
    // snackbar currently queued or showing.
    val snackBarHostState = remember { SnackbarHostState() }

    // Keyed on transactionId, so this runs on first composition and again whenever the id changes.
    // A null or empty id sends no load, and the !! below depends on that check having passed.
    LaunchedEffect(key1 = transactionId) {
        if (transactionId.isNotNullOrEmpty()) {
            eventDispatcher.invoke(EventIntent.LoadHistoryDetail(transactionId!!))
        }
    }

    // Restarts on first composition and whenever state.history changes. Whether a snackbar
    // actually appears is decided inside showHistoryDetailUpdatedSnackbar, from the state and id
    // it receives.
    LaunchedEffect(key1 = state.history) {
        coroutineScope.launch {
            showHistoryDetailUpdatedSnackbar(state, transactionId, snackBarHostState, statusUpdatedText)
        }
    }

    // Restarts whenever the send-message response changes. showSendMessageSuccessSnackbar receives
    // the whole state to decide what to show.
    LaunchedEffect(key1 = sendMessageState.messageResponse) {
        coroutineScope.launch {
            showSendMessageSuccessSnackbar(sendMessageState, snackBarHostState, smsSentText)
        }
    }

    // Context is taken once here and passed to the child views and to the Utils and CurrencyHelper
    // formatters that need it.
    val context = LocalContext.current
    // Collects shown action buttons; the divider is drawn only when there is at least one
    val list: ArrayList<Int> = ArrayList()

    // Only the top corners are rounded and elevation is zero, so the card looks like a sheet
    // attached to the bottom edge.
    Card(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.surface400,
        elevation = 0.dp
    ) {
        // The Box lets the snackbar host below overlay the bottom of the column instead of being
        // stacked after it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UiUtils.BottomSheetTopCenterLine()
                // Loading takes precedence over both error and content. The spinner column is
                // given a fixed height of sheetHeight dp; for example, 400 gives a 400 dp area
                // with the spinner centred vertically.
                if (state.isLoading) {
                    Column(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .height(sheetHeight.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AlifBasicProgressBar(modifier = Modifier)
                    }
                } else {
                    // A non-empty error replaces the whole content, even when a list payload is
                    // available to show.
                    if (!state.error.isNullOrEmpty()) {
                        Text(
                            text = state.error.toString(),
                            modifier = Modifier
                                .padding(50.dp)
                                .align(alignment = Alignment.CenterHorizontally),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body2
                        )
                    } else {
                        // Everything below, including the dialogs and the dispatches from addToFav
                        // and sendMessageState, sits inside this let. So none of it runs while
                        // payload is null.
                        payload?.let { historyPayload ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                // Header block with description, category, icon, amount and
                                // status. It sits outside the scrolling column, so it stays in
                                // place while the details scroll.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 16.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Column(
                                            modifier = Modifier.align(alignment = Alignment.CenterVertically),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            Text(
                                                text = historyPayload.description,
                                                color = AlifTheme.colors.basic500,
                                                style = AlifTheme.typography.subtitle1
                                            )
                                            // The category line is left out when its text is
                                            // empty, so the description stands alone.
                                            if (historyPayload.categoryDescription.isNotEmpty()) {
                                                Text(
                                                    text = historyPayload.categoryDescription,
                                                    color = AlifTheme.colors.basic300,
                                                    style = AlifTheme.typography.body3
                                                )
                                            }
                                        }
                                        // The weighted spacer takes up the free width, which
                                        // pushes the icon to the right end of the row.
                                        Spacer(modifier = Modifier.weight(1f))
                                        HistoryItemIcon(
                                            historyPayload,
                                            modifier = Modifier
                                        )
                                    }
                                    Spacer(modifier = Modifier.padding(top = 8.dp))
                                    DetailAmountView(historyPayload, context)
                                    Spacer(modifier = Modifier.padding(top = 8.dp))

                                    // The status view receives an action built from
                                    // eventDispatcher and this payload. What it triggers is
                                    // defined by LoadHistoryDetailAction.
                                    DetailStatusView(
                                        historyPayload,
                                        LoadHistoryDetailAction(eventDispatcher, historyPayload)
                                    )
                                }
                                // Only this column scrolls, and its background differs from the
                                // header's surface colour.
                                Column(
                                    modifier = Modifier
                                        .background(color = AlifTheme.colors.background)
                                        .verticalScroll(rememberScrollState())
                                ) {
                                    Spacer(modifier = Modifier.padding(top = 12.dp))
                                    // The error reason gets a pale error box. The !! below depends
                                    // on this null-or-empty check.
                                    if (!historyPayload.errorReason.isNullOrEmpty()) {
                                        Box(
                                            modifier = Modifier.padding(
                                                start = 16.dp,
                                                top = 0.dp,
                                                end = 16.dp,
                                                bottom = 16.dp
                                            ),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(AlifTheme.colors.errorPale, shape = RoundedCornerShape(16.dp))
                                            ) {
                                                Text(
                                                    text = historyPayload.errorReason!!,
                                                    modifier = Modifier
                                                        .padding(12.dp)
                                                        .fillMaxWidth(),
                                                    color = AlifTheme.colors.basic500,
                                                    style = AlifTheme.typography.body3
                                                )
                                            }
                                        }
                                    }
                                    // Status strings are compared to the enum constant names with
                                    // exact, case-sensitive equality; for example, "approved"
                                    // matches but "Approved" does not. Approved entries can show
                                    // several buttons, because each check below is independent.
                                    // Pending, canceled and failed each show one support button,
                                    // blocked shows none, and any other status shows none.
                                    if (historyPayload.status == HistoryDetailStatusType.approved.name) {
                                        // Favorite and repeat appear only if the operation is not
                                        // cancel, cashout or paymentQr, the transaction is not
                                        // income, the destination name differs from one fixed
                                        // value, and the source is neither monitoring nor
                                        // external_transaction. The first five checks ignore case,
                                        // while the source checks are exact.
                                        if (!historyPayload.operationType.equals("cancel", true) &&
                                            !historyPayload.operationType.equals("cashout", true) &&
                                            !historyPayload.operationType.equals("paymentQr", true) &&
                                            !historyPayload.transactionType.equals("income", true) &&
                                            !historyPayload.destAccountName.equals("alif.mobi", true) &&
                                            historyPayload.source != "monitoring" &&
                                            historyPayload.source != "external_transaction"
                                        ) {
                                            DetailButtonView(
                                                R.drawable.ic_favorite, R.string.add_to_fav,
                                                AddToFavFieldAction(eventDispatcher, historyPayload)
                                            )
                                            // The stored value has no meaning; only whether the
                                            // list is non-empty is read later.
                                            list.add(1)
                                            // Repeat is nested under favorite, so it can never
                                            // appear without it. For example, gate "upt" hides
                                            // repeat, while gate "wallet" with type "transfer"
                                            // shows it.
                                            if (showRepeatButton(
                                                    historyPayload.destAccountGate,
                                                    historyPayload.operationType
                                                )
                                            ) {
                                                Spacer(modifier = Modifier.padding(top = 8.dp))
                                                DetailButtonView(
                                                    R.drawable.ic_history_repeat, R.string.history_repeat,
                                                    RepeatTransactionAction(navigationDispatcher, historyPayload)
                                                )
                                                list.add(1)
                                            }
                                        }

                                        // Receipt uses exact equality on "expense", unlike the
                                        // case-insensitive checks above, and is hidden for
                                        // monitoring sources.
                                        if (historyPayload.transactionType == "expense" && historyPayload.source != "monitoring") {
                                            Spacer(modifier = Modifier.padding(top = 8.dp))
                                            DetailButtonView(
                                                R.drawable.ic_receipt,
                                                R.string.history_receipt,
                                                OpenReceiptScreenAction(navigationDispatcher, historyPayload)
                                            )
                                            list.add(1)
                                        }

                                        // For incoming transfers, this button appears unless the
                                        // sender name contains "api" in any case. For example,
                                        // "MyAPIService" becomes "myapiservice" and hides it.
                                        if (historyPayload.operationType.equals("transfer", true) &&
                                            historyPayload.transactionType.equals("income", true) &&
                                            !historyPayload.sourceAccountName.lowercase().contains("api")
                                        ) {
                                            Spacer(modifier = Modifier.padding(top = 8.dp))
                                            DetailButtonView(
                                                R.drawable.ic_custom_refund,
                                                R.string.alif_mobi_w2w,
                                                TransferToWalletAction(navigationDispatcher, historyPayload)
                                            )
                                            list.add(1)
                                        }

                                        // This uses exact equality, whereas the transfer-to-wallet
                                        // check above ignores case. An entry with operationType
                                        // "Transfer" therefore gets that button but not this one.
                                        // The button only sends an event; the dialog itself opens
                                        // when uiState.openSmsDialog becomes true.
                                        if (historyPayload.transactionType == "income"
                                            && historyPayload.operationType == "transfer"
                                        ) {
                                            Spacer(modifier = Modifier.padding(top = 8.dp))
                                            DetailButtonView(
                                                R.drawable.ic_send_message, R.string.send_message,
                                                OpenSmsDialogAction(eventDispatcher)
                                            )
                                            list.add(1)
                                        }

                                        // Create and edit are mutually exclusive through the
                                        // autopayment flag. Both require the PAYMENT operation
                                        // value and a source other than external_transaction.
                                        if (!historyPayload.autopayment && historyPayload.operationType == OperationType.PAYMENT.value
                                            && historyPayload.source != "external_transaction"
                                        ) {
                                            Spacer(modifier = Modifier.padding(top = 8.dp))
                                            DetailButtonView(
                                                R.drawable.ic_custom_calendar,
                                                R.string.autopayments_create,
                                                CreateAutoPaymentAction(navigationDispatcher, historyPayload)
                                            )
                                            list.add(1)
                                        }

                                        // The mirror of the create check. An existing autopayment
                                        // on a payment gets an edit button instead.
                                        if (historyPayload.autopayment && historyPayload.operationType == OperationType.PAYMENT.value
                                            && historyPayload.source != "external_transaction"
                                        ) {
                                            Spacer(modifier = Modifier.padding(top = 8.dp))
                                            DetailButtonView(
                                                R.drawable.ic_custom_settings,
                                                R.string.autopayments_edit,
                                                EditAutoPaymentAction(navigationDispatcher, historyPayload)
                                            )
                                            list.add(1)
                                        }
                                    } else if (historyPayload.status == HistoryDetailStatusType.blocked.name) {
                                    } else if (historyPayload.status == HistoryDetailStatusType.pending.name) {
                                        // Pending, canceled and failed each show the same support
                                        // button with the same icon and text. They differ only in
                                        // which help-sheet action type is passed to it.
                                        Spacer(modifier = Modifier.padding(top = 8.dp))
                                        DetailButtonView(
                                            R.drawable.ic_custom_chat,
                                            R.string.support_service,
                                            OpenHelpSheetAction(navigationDispatcher)
                                        )
                                        list.add(1)
                                    } else if (historyPayload.status == HistoryDetailStatusType.canceled.name) {
                                        Spacer(modifier = Modifier.padding(top = 8.dp))
                                        DetailButtonView(
                                            R.drawable.ic_custom_chat,
                                            R.string.support_service,
                                            OpenHelpSheetSecondAction(navigationDispatcher)
                                        )
                                        list.add(1)
                                    } else if (historyPayload.status == HistoryDetailStatusType.failed.name) {
                                        Spacer(modifier = Modifier.padding(top = 8.dp))
                                        DetailButtonView(
                                            R.drawable.ic_custom_chat,
                                            R.string.support_service,
                                            OpenHelpSheetThirdAction(navigationDispatcher)
                                        )
                                        list.add(1)
                                    }
                                    // This keeps the divider from hanging under an empty button
                                    // area, for example for blocked entries.
                                    if (list.isNotEmpty()) {
                                        Divider(
                                            modifier = Modifier.padding(16.dp),
                                            color = AlifTheme.colors.surface300
                                        )
                                    }
                                    // A branding row made of an image and a tinted name icon. Both
                                    // have empty content descriptions.
                                    Row(
                                        modifier = Modifier
                                            .padding(start = 16.dp, end = 16.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_operations_alif_installment_deposits),
                                            contentDescription = "",
                                            modifier = Modifier.size(28.dp)
                                        )
                                        Spacer(modifier = Modifier.padding(start = 5.dp))
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_alif_mobi_name_deposits),
                                            contentDescription = "",
                                            tint = AlifTheme.colors.basic500
                                        )
                                    }

                                    // Detail rows. Each row is emitted only when its value is
                                    // present, so the order below is the on-screen order of
                                    // whichever rows appear.
                                    Column(
                                        modifier = Modifier
                                            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // The first matching branch wins. Payments always use the
                                        // raw destAccount. Otherwise a bonus destination type
                                        // (case-insensitive) shows the localized bonus text, then
                                        // a non-empty display name, then the plain account name.
                                        // For example, a transfer with destAccountType "BONUS"
                                        // shows the bonus text even when a display name is set.
                                        var destAccount = when {
                                            historyPayload.operationType == OperationType.PAYMENT.value -> historyPayload.destAccount
                                            historyPayload.destAccountType.equals(AccountType.BONUS.value, true) -> {
                                                stringResource(id = R.string.history_pay_from_bonus)
                                            }

                                            historyPayload.destAccountDisplayName.isNotEmpty() -> historyPayload.destAccountDisplayName
                                            else -> historyPayload.destAccountName
                                        }

                                        // This matches sourceAccountType exactly, case included,
                                        // against the AccountType values. Any unmatched type gives
                                        // an empty string, which later hides the payment-method
                                        // row.
                                        val sourceAccount = when (historyPayload.sourceAccountType) {
                                            AccountType.BONUS.value -> stringResource(R.string.history_pay_from_bonus)
                                            AccountType.WALLET.value -> stringResource(R.string.history_pay_from_wallet)
                                            AccountType.MOBILE.value -> stringResource(R.string.history_pay_from_balance)
                                            // The card name is passed into the string only when
                                            // its length is not 13. A 4-character name is shown as
                                            // it is, while a 13-character name is replaced by an
                                            // empty argument.
                                            AccountType.CARD.value -> {
                                                stringResource(
                                                    R.string.history_pay_from_card,
                                                    if (historyPayload.sourceAccountName.length != 13) historyPayload.sourceAccountName else ""
                                                )
                                            }

                                            // Installment sources reuse the card string, with a
                                            // fixed literal as its argument instead of the account
                                            // name.
                                            AccountType.INSTALLMENTS.value -> stringResource(R.string.history_pay_from_card, "Салом")
                                            else -> ""
                                        }

                                        // An empty destination, for example a payment with an
                                        // empty destAccount, hides the receiver row entirely.
                                        if (destAccount.isNotEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.receiver),
                                                description = destAccount
                                            )
                                        }

                                        // The reference code uses SelectionDetailDescView, while
                                        // every other row here uses DetailDescriptionView.
                                        if (historyPayload.referenceCode.isNotEmpty()) {
                                            SelectionDetailDescView(
                                                name = stringResource(R.string.reference_code),
                                                description = historyPayload.referenceCode
                                            )
                                        }

                                        if (historyPayload.merchant.isNotEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(R.string.terminal_name),
                                                description = historyPayload.merchant
                                            )
                                        }

                                        if (historyPayload.merchantStreet.isNotEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(R.string.payment_point),
                                                description = historyPayload.merchantStreet
                                            )
                                        }

                                        // The row is skipped when extraInfo is null or its tip is
                                        // null or empty. Otherwise the tip goes through
                                        // Utils.diramToSomoni before it is shown, and the !!
                                        // depends on this check.
                                        if (!historyPayload.extraInfo?.tip.isNullOrEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.tips_fee_amount_history),
                                                description = Utils.diramToSomoni(
                                                    context,
                                                    historyPayload.extraInfo!!.tip
                                                )
                                            )
                                        }

                                        // This row and the converted-commission row below exclude
                                        // each other: this one needs convertedCommission to be
                                        // empty, and that one needs it non-empty. A bonus
                                        // destination with no converted commission shows neither.
                                        // A commission of "0" or "" shows the no-commission text,
                                        // while "1.50" is shown as it is.
                                        if (historyPayload.destAccountType.equals(AccountType.BONUS.value, true).not() && historyPayload.convertedCommission.isNullOrEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.commission),
                                                description = if (historyPayload.commission.isNotEmpty() && historyPayload.commission != "0") {
                                                    historyPayload.commission
                                                } else {
                                                    stringResource(R.string.no_commissions)
                                                }
                                            )
                                        }

                                        // The sender row is shown for anything other than an exact
                                        // "expense" transaction type, as long as a sender name
                                        // exists.
                                        if (historyPayload.sourceAccountName.isNotEmpty() &&
                                            historyPayload.transactionType != "expense"
                                        ) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.history_sender),
                                                description = historyPayload.sourceAccountName
                                            )
                                        }

                                        // A null result from Utils.createDate leaves out the date
                                        // row. Otherwise the result's toString text is passed to
                                        // Utils.parseHistoryDate together with the display pattern
                                        // and a pattern matching the day-name, month-name and zone
                                        // layout.
                                        val historyDate = Utils.createDate(historyPayload.date, "yyyy-MM-dd'T'HH:mm:ss")
                                        historyDate?.let {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.data),
                                                description = Utils.parseHistoryDate(it.toString(), "dd.MM.yyyy, HH:mm", "EEE MMM dd HH:mm:ss ZZZZ yyyy")
                                            )
                                        }

                                        // The payment method is hidden for cancel operations, for
                                        // bonus destinations, and when sourceAccount resolved to
                                        // empty above.
                                        if (historyPayload.operationType != OperationType.CANCEL.value &&
                                            historyPayload.destAccountType.equals(AccountType.BONUS.value, true).not() &&
                                            sourceAccount.isNotEmpty()
                                        ) {
                                            DetailDescriptionView(
                                                name = stringResource(R.string.payment_method),
                                                description = sourceAccount
                                            )
                                        }

                                        // The rate and total rows appear only when both currencies
                                        // are set and differ. For example, "TJS" and "USD"
                                        // qualify, while "TJS" and "TJS" or an empty converted
                                        // currency do not.
                                        if (historyPayload.amountCurrency.isNotEmpty() &&
                                            historyPayload.convertedAmountCurrency.isNotEmpty() &&
                                            historyPayload.amountCurrency != historyPayload.convertedAmountCurrency
                                        ) {
                                            // The rate is labelled with the amount currency when
                                            // it equals the wallet currency from SettingsHelper,
                                            // and with the converted currency otherwise. With
                                            // wallet "TJS", amount "TJS" and converted "USD", the
                                            // label is "TJS".
                                            val currency = if (SettingsHelper.walletCurrency == historyPayload.amountCurrency) {
                                                historyPayload.amountCurrency
                                            } else {
                                                historyPayload.convertedAmountCurrency
                                            }
                                            DetailDescriptionView(
                                                name = stringResource(R.string.payment_method_currency_rate),
                                                description = CurrencyHelper.setCurrentRate(
                                                    context = context,
                                                    selectedLanguage = "",
                                                    rate = historyPayload.currencyRate,
                                                    currency = currency
                                                )
                                            )
                                            // The total row is nested under the currency check, so
                                            // a converted amount alone never shows it.
                                            if (historyPayload.convertedAmount.isNotEmpty()) {
                                                DetailDescriptionView(
                                                    name = stringResource(R.string.payment_total),
                                                    description = Utils.currencyFormatter(
                                                        context,
                                                        amount = historyPayload.convertedAmount,
                                                        currencyCode = historyPayload.convertedAmountCurrency
                                                    )
                                                )
                                            }
                                        }

                                        // The converted commission is formatted in the converted
                                        // currency, even when no rate row is shown.
                                        if (historyPayload.convertedCommission.isNotEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.history_converted_commission),
                                                description = Utils.currencyFormatter(
                                                    context,
                                                    amount = historyPayload.convertedCommission,
                                                    currencyCode = historyPayload.convertedAmountCurrency
                                                )
                                            )
                                        }

                                        if (historyPayload.comment.isNotEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.comment),
                                                description = historyPayload.comment
                                            )
                                        }

                                        if (historyPayload.terminalID.isNotEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.terminal_id),
                                                description = historyPayload.terminalID
                                            )
                                        }

                                        if (historyPayload.transactionId.isNotEmpty()) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.history_id_transaction),
                                                description = historyPayload.transactionId
                                            )
                                        }

                                        // The success text appears only for approved entries;
                                        // other statuses get no status row here.
                                        if (historyPayload.status == HistoryDetailStatusType.approved.name) {
                                            DetailDescriptionView(
                                                name = stringResource(id = R.string.history_status),
                                                description = stringResource(id = R.string.history_status_success)
                                            )
                                        }
                                    }
                                }
                            }

                            // At most one dialog shows, in this priority: SMS, add-to-favorite,
                            // favorite success, then error. For example, if both openSmsDialog and
                            // openErrorHappenDialog.first are true, only the SMS dialog appears.
                            // Turning off platform default width lets each dialog set its own
                            // width.
                            if (uiState.openSmsDialog) {
                                Dialog(
                                    onDismissRequest = CloseSmsDialogAction(eventDispatcher),
                                    properties = DialogProperties(
                                        usePlatformDefaultWidth = false
                                    )
                                ) {
                                    // SmsDialogContent returns a composable lambda, which the
                                    // trailing parentheses invoke immediately. The other dialog
                                    // helpers below follow the same pattern.
                                    SmsDialogContent(
                                        uiState,
                                        eventDispatcher,
                                        historyDetailViewModel,
                                        context,
                                        historyPayload
                                    )()
                                }
                            } else if (uiState.openAddToFavDialog) {
                                Dialog(
                                    onDismissRequest = CloseAddToFavDialogAction(eventDispatcher),
                                    properties = DialogProperties(
                                        usePlatformDefaultWidth = false
                                    )
                                ) {
                                    AddToFavDialogContent(uiState, eventDispatcher, favInfo, historyPayload, context)()
                                }
                            } else if (uiState.openAddToFavSuccessDialog) {
                                Dialog(
                                    onDismissRequest = CloseAddToFavSuccessAction(eventDispatcher),
                                    properties = DialogProperties(
                                        usePlatformDefaultWidth = false
                                    )
                                ) {
                                    AddToFavSuccessDialogContent(eventDispatcher)()
                                }
                            } else if (uiState.openErrorHappenDialog.first) {
                                // The error dialog's title is the second value of the uiState
                                // pair, with an empty description. Dismissing and confirming
                                // dispatch different actions.
                                ConfirmAlertDialog(
                                    onDismissClick = CloseErrorDialogAction(eventDispatcher),
                                    onConfirmClick = OpenErrorHappenDialogAction(eventDispatcher),
                                    title = uiState.openErrorHappenDialog.second,
                                    description = "",
                                    positiveButtonText = stringResource(id = R.string.got_it),
                                )
                            }

                            // These checks run during composition rather than in an effect, so
                            // they dispatch whenever this part recomposes while the state holds
                            // these values. Success is checked first, so an error is ignored while
                            // isSuccess is true. The error text reaches the dialog as the pair's
                            // second value.
                            if (addToFav.isSuccess) {
                                eventDispatcher(EventIntent.OpenAddToFavSuccessDialog(true))
                            } else if (!addToFav.error.isNullOrEmpty()) {
                                eventDispatcher(EventIntent.OpenErrorHappenDialog(Pair(true, addToFav.error.toString())))
                            }

                            // This uses a blank check, so an error made only of whitespace opens
                            // no dialog, whereas the addToFav check above would accept it.
                            if (!sendMessageState.error.isNullOrBlank()) {
                                eventDispatcher(
                                    EventIntent.OpenErrorHappenDialog(
                                        Pair(
                                            true,
                                            sendMessageState.error.toString()
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // The host is aligned to the bottom centre of the outer Box, so snackbars cover the
            // bottom of the sheet content.
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Returns false when the gate is one of four listed values or the type is "paymentExternal", and
 * true otherwise, including when both are null. For example, ("iban", "transfer") gives false and
 * (null, null) gives true.
 */
private fun showRepeatButton(gate: String?, type: String?): Boolean {
    return !(gate == "iban" ||
            gate == "procardpay" ||
            gate == "unionpay" ||
            gate == "upt" ||
            type == "paymentExternal")
}

/**
 * Maps a history entry to a FavoriteData for transfer-like operations and for payments, and
 * returns null for every other operation type or for an incomplete payment. All arguments are
 * positional, so their order must follow the FavoriteData constructor exactly. Amounts are
 * converted with Utils.somoniToDiram before they are stored. title is stored unchanged, and
 * provider is read only in the payment branch.
 */
fun getFavoritePayload(
    title: String,
    provider: ProviderPayloadModel?,
    historyPayload: HistoryPayload
): FavoriteData? {
    // Stays null unless one of the branches below assigns it, and that null is what the function
    // returns.
    var favoriteData: FavoriteData? = null
    when (historyPayload.operationType) {
        OperationType.TRANSFER.value,
        OperationType.TOPUP.value,
        OperationType.INTERNATIONALTRANSFER.value,
        OperationType.C2C.value,
        OperationType.TRANSFER_TO_CARD.value,
        OperationType.CASHOUT.value -> {
            // Card destinations are matched case-insensitively and always stored with the
            // TRANSFER_TO_CARD type, whatever the original operation was. For example, a C2C entry
            // with destAccountType "card" is saved as a transfer to card. They keep destAccount as
            // the account and also carry destAccountName as the last argument.
            favoriteData = if (historyPayload.destAccountType.equals(AccountType.CARD.value, true)) {
                FavoriteData(
                    0,
                    title,
                    "",
                    0,
                    historyPayload.destAccount,
                    "",
                    "",
                    OperationType.TRANSFER_TO_CARD.value,
                    historyPayload.comment,
                    historyPayload.sourceAccountType,
                    Utils.somoniToDiram(historyPayload.amount),
                    1002,
                    1,
                    1,
                    "",
                    "",
                    "",
                    null,
                    historyPayload.amountCurrency,
                    "",
                    "",
                    false,
                    historyPayload.destAddressMethod,
                    historyPayload.destAccountName
                )
            } else {
                // Non-card destinations store destAccountName in the account slot, keep the
                // original operation type, and leave the last name argument empty.
                FavoriteData(
                    0,
                    title,
                    "",
                    0,
                    historyPayload.destAccountName,
                    "",
                    "",
                    historyPayload.operationType,
                    historyPayload.comment,
                    historyPayload.sourceAccountType,
                    Utils.somoniToDiram(historyPayload.amount),
                    1002,
                    1,
                    1,
                    "",
                    "",
                    "",
                    null,
                    historyPayload.amountCurrency,
                    "",
                    "",
                    false,
                    historyPayload.destAddressMethod,
                    ""
                )
            }
        }

        // A payment becomes a favorite only with a non-zero providerId, a non-empty destAccount
        // and a non-empty description. If any of these is missing, the result stays null.
        OperationType.PAYMENT.value -> {
            if (historyPayload.providerId != 0 &&
                historyPayload.destAccount.isNotEmpty() &&
                historyPayload.description.isNotEmpty()
            ) {
                var account = historyPayload.destAccount
                if (historyPayload.providerFuncPrefix.isNotNullOrEmpty()) {
                    // Only a leading prefix is removed. For example, prefix "ab" and account
                    // "ab12ab" give "12ab".
                    account = account.removePrefix(historyPayload.providerFuncPrefix)
                }
                // Both the sum and the currency prefer the converted values and fall back to the
                // original amount and currency. Each fallback is checked on its own.
                val sum = if (historyPayload.convertedAmount.isNotEmpty()) {
                    Utils.somoniToDiram(historyPayload.convertedAmount)
                } else {
                    Utils.somoniToDiram(historyPayload.amount)
                }
                val currency = if (historyPayload.convertedAmountCurrency.isNotEmpty()) {
                    historyPayload.convertedAmountCurrency
                } else {
                    historyPayload.amountCurrency
                }
                // For payments, the provider and its info must be loaded before this is called. A
                // missing provider, info or balance counts as false.
                val isMobile = provider?.provider?.info?.balance ?: false
                // Compared with the transfer branches, the ninth argument carries destAccountName
                // instead of the comment. The fixed numeric argument is replaced by providerId as
                // a Long, and img, the prefix, isMobile and providerFields are filled in. The
                // account is the destAccount after any prefix is removed.
                favoriteData = FavoriteData(
                    0,
                    title,
                    "",
                    0,
                    account,
                    "",
                    "",
                    historyPayload.operationType,
                    historyPayload.destAccountName,
                    historyPayload.sourceAccountType,
                    sum,
                    historyPayload.providerId.toLong(),
                    0,
                    1,
                    "",
                    "",
                    null,
                    historyPayload.img,
                    currency,
                    "",
                    historyPayload.providerFuncPrefix,
                    isMobile,
                    historyPayload.destAddressMethod,
                    "",
                    historyPayload.providerFields
                )
            }
        }
    }
    // Returns null for any operation type outside the listed transfer-like ones and PAYMENT.
    return favoriteData
}
