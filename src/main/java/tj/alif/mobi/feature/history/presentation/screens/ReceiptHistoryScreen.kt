/*
 * Renders one history transaction as a shareable receipt. ReceiptHistoryScreen asks
 * HistoryDetailViewModel to load receipt data and, from the collected TransactionReceiptState,
 * shows a spinner, an error text or the receipt. ReceiptBody turns the HistoryPayload fields into
 * labelled rows and ends with the stamp from the loaded ReceiptPayload. One capture controller is
 * shared by the Capturable wrapper around ReceiptBody and the share button, so pressing the button
 * snapshots the card and hands the bitmap to ReceiptUtils for sharing.
 */
package tj.alif.mobi.feature.history.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController

import java.util.Locale

import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.ReceiptUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.history.ReceiptPayload
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.receipt.ReceiptHistoryItem
import tj.alif.mobi.core.ui.components.receipt.ReceiptStamp
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryDetailViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.TransactionReceiptState
import tj.alif.mobi.feature.tj.history.R

/**
 * Builds the receipt card from top to bottom. Rows for the destination gate id, transaction id,
 * reference code, date, conversion details and converted commission are left out when their data
 * is null, empty or unparsable. The service, receiver, amount, commission, total and payment
 * method rows are always emitted, even if their value is blank.
 */
@Composable
private fun ReceiptBody(historyPayload: HistoryPayload, receipt: ReceiptPayload) {
    // The Utils and CurrencyHelper formatters below take the context as their first argument.
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 75.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_alif),
                    contentDescription = "",
                    modifier = Modifier.size(40.dp),

                    )
                Icon(
                    painter = painterResource(R.drawable.alif_mobi_text),
                    contentDescription = "",
                    modifier = Modifier.size(90.dp, 25.dp),
                    tint = AlifTheme.colors.basic500
                )

            }
            Spacer(modifier = Modifier.padding(top = 16.dp))

            ReceiptHistoryItem(
                stringResource(id = R.string.history_service),
                historyPayload.description
            )

            // Inside this check the field is already known to be non-empty, so the elvis fallback
            // below only satisfies the nullable type and never yields a blank row.
            if (!historyPayload.destGateTransactionId.isNullOrEmpty()) {
                ReceiptHistoryItem(
                    stringResource(id = R.string.history_receipt_dest_tr_id),
                    historyPayload.destGateTransactionId ?: ""
                )
            }

            if (!historyPayload.transactionId.isNullOrEmpty()) {
                ReceiptHistoryItem(
                    stringResource(id = R.string.history_transaction_id),
                    historyPayload.transactionId
                )
            }

            // Picks the receiver text. A "payment" operation shows destAccount. A destAccountName
            // equal to "iban" in any letter case also shows destAccount. Anything else shows
            // destAccountName itself.
            ReceiptHistoryItem(
                stringResource(id = R.string.history_receiver_account),
                if (historyPayload.operationType == "payment") {
                    historyPayload.destAccount
                } else if (historyPayload.destAccountName.lowercase(Locale.ROOT) == "iban") {
                    historyPayload.destAccount
                } else {
                    historyPayload.destAccountName
                }
            )

            if (!historyPayload.referenceCode.isNullOrEmpty()) {
                ReceiptHistoryItem(
                    stringResource(id = R.string.reference_code),
                    historyPayload.referenceCode
                )
            }

            // If the payload date does not parse with the ISO-like pattern, createDate's null
            // result skips the whole row. Otherwise the parsed value's toString form is given to
            // parseHistoryDate with both the display pattern and a toString-style pattern.
            Utils.createDate(historyPayload.date, "yyyy-MM-dd'T'HH:mm:ss")?.let {
                ReceiptHistoryItem(
                    stringResource(id = R.string.date_and_time),
                    Utils.parseHistoryDate(
                        it.toString(),
                        "dd.MM.yyyy, HH:mm",
                        "EEE MMM dd HH:mm:ss ZZZZ yyyy"
                    )
                )
            }

            ReceiptHistoryItem(
                stringResource(id = R.string.amount_title),
                Utils.currencyFormatter(
                    context,
                    historyPayload.amount,
                    historyPayload.amountCurrency
                )
            )

            // The conversion rows appear only when both currencies are present and different. If
            // the converted amount is empty, only the rate row is shown.
            if (!historyPayload.amountCurrency.isNullOrEmpty() && !historyPayload.convertedAmountCurrency.isNullOrEmpty() && historyPayload.amountCurrency != historyPayload.convertedAmountCurrency) {
                if (!historyPayload.convertedAmount.isNullOrEmpty()) {
                    ReceiptHistoryItem(
                        stringResource(id = R.string.payment_total),
                        Utils.currencyFormatter(
                            context,
                            historyPayload.convertedAmount,
                            historyPayload.convertedAmountCurrency
                        )
                    )
                }
                // Chooses the currency the rate is quoted in. With wallet "TJS", amount "USD" and
                // converted "TJS", the wallet differs from the amount currency, so "TJS" is used.
                // With wallet "USD", the same payload gives "USD".
                val currency =
                    if (SettingsHelper.getWalletCurrency() != historyPayload.amountCurrency) {
                        historyPayload.convertedAmountCurrency
                    } else {
                        historyPayload.amountCurrency
                    }
                // The rate is always formatted with the fixed "en" tag passed here, whatever the
                // app language is.
                ReceiptHistoryItem(
                    stringResource(id = R.string.payment_method_currency_rate),
                    CurrencyHelper.setCurrentRate(
                        context,
                        "en",
                        historyPayload.currencyRate,
                        currency
                    )
                )
            }

            ReceiptHistoryItem(
                stringResource(id = R.string.commission),
                if (historyPayload.commission == "" || historyPayload.commission == "0") {
                    stringResource(id = R.string.no_commissions)
                } else {
                    historyPayload.commission
                }
            )
            if (!historyPayload.convertedCommission.isNullOrEmpty()) {
                // The converted commission is labelled with convertedAmountCurrency. It is shown
                // even when the conversion block above was skipped.
                val text = Utils.diramToSomoni(
                    context,
                    historyPayload.convertedCommission,
                    historyPayload.convertedAmountCurrency
                )
                ReceiptHistoryItem(
                    stringResource(id = R.string.history_converted_commission),
                    text
                )
            }

            // The total is the amount plus the number that Utils.extractNumber pulls out of the
            // commission text. An empty commission passes the amount through unchanged.
            ReceiptHistoryItem(
                stringResource(id = R.string.history_total),
                Utils.currencyFormatter(
                    context,
                    if (historyPayload.commission == "") historyPayload.amount else (historyPayload.amount.toDouble() + Utils.extractNumber(
                        historyPayload.commission
                    )).toString(),
                    historyPayload.amountCurrency
                )
            )

            ReceiptHistoryItem(
                stringResource(id = R.string.payment_method),
                when (historyPayload.sourceAccountType) {
                    AccountType.BONUS.value -> stringResource(id = R.string.history_pay_from_bonus)
                    AccountType.WALLET.value -> stringResource(id = R.string.history_pay_from_wallet)
                    AccountType.MOBILE.value -> stringResource(id = R.string.history_pay_from_balance)

                    AccountType.CARD.value -> {
                        stringResource(
                            id = R.string.history_pay_from_card,
                            if (historyPayload.sourceAccountName.length != 13) historyPayload.sourceAccountName else ""
                        )
                    }

                    AccountType.INSTALLMENTS.value -> {
                        // Installment payments reuse the card label, but its argument is a fixed
                        // literal and not a payload field.
                        stringResource(
                            id = R.string.history_pay_from_card,
                            "Салом"
                        )
                    }

                    else -> {
                           ""
                    }
                }
            )

            Box(
                modifier = Modifier.padding(start = 40.dp, top = 15.dp, end = 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The stamp is converted to a string with toString, so a null stamp is passed on
                // as the text "null".
                ReceiptStamp(receipt.stamp.toString())
            }
        }
    }
}

/**
 * Entry point for the receipt screen. The view model defaults to the Hilt-scoped instance.
 * navigateBack is only wired to the top bar's back action.
 */
@Composable
fun ReceiptHistoryScreen(
    model: HistoryDetailViewModel = hiltViewModel(),
    historyPayload: HistoryPayload,
    navigateBack: () -> Unit
) {
    val context = LocalContext.current
    // Reading the state flow through collectAsState recomposes the screen whenever the view model
    // publishes a new TransactionReceiptState.
    val receipt: TransactionReceiptState = model.transactionReceiptState.collectAsState().value
    // Remembered across recompositions so that the Capturable below and the share button hold the
    // same controller.
    val controller = rememberCaptureController()
    // Keyed on the payload, so the load intent is dispatched once when the screen first enters
    // composition and again only if a different payload is passed in.
    LaunchedEffect(key1 = historyPayload) {
        model.eventDispatcher(EventIntent.LoadReceiptProps)
    }


    Box(modifier = Modifier
        .fillMaxSize()
        .background(AlifTheme.colors.backgroundPale)) {

        // Loading takes precedence over the error check. A state that is loading and also carries
        // an error shows only the spinner.
        if (receipt.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                AlifBasicProgressBar(modifier = Modifier.align(Alignment.Center))
            }
        } else if (!receipt.error.isNullOrEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = receipt.error,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body2
                )
            }
        }

        // This column is a later child of the Box, so it is drawn over the spinner or error text.
        // It has no background, so those still show through, and the top bar stays usable in every
        // state.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            CustomTopAppBar(
                title = stringResource(id = R.string.history_receipt_title),
                onBackClicked = navigateBack,
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The card and its capture wrapper exist only once a receipt response has arrived.
                // Until then the scroll area stays empty.
                if (receipt.receiptResponse != null) {
                    Capturable(
                        controller = controller,
                        onCaptured = { bitmap, error ->
                            if (bitmap != null) {
                                ReceiptUtils.shareImageToOthers(context, "receipt", bitmap.asAndroidBitmap())
                            }

                            if (error != null) {
                                println(error)
                            }
                        }
                    ) {

                        ReceiptBody(historyPayload, receipt.receiptResponse)
                    }
                }

            }
        }

        // The share button is shown whenever the state is neither loading nor in error. Because it
        // is the Box's last child, it sits aligned to the bottom above the scrolling receipt.
        if (receipt.error.isNullOrEmpty() && !receipt.isLoading) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ButtonPrimaryL(
                    text = stringResource(id = R.string.share),
                    iconId = R.drawable.ic_share_light_grey_20
                ) {
                    // Asks the shared controller to snapshot the Capturable content. The result
                    // arrives asynchronously in its onCaptured callback.
                    controller.capture()
                }


            }

        }
    }
}
