/*
 * Renders the receipt for one deposit history operation and lets the user share it as an image.
 * ReceiptHistoryScreen asks HistoryViewModel to load receipt props once, reads its
 * receiptPropsState, and draws the top bar, the receipt and a share button only when props are
 * present and no loading, empty or error branch matched first. ReceiptBody combines the caller's
 * HistoryOperationDetail with the loaded ReceiptPayload (only its stamp is used), building rows
 * with ReceiptHistoryItem and ending with ReceiptStamp. Pressing share asks the capture controller
 * for a bitmap of the Capturable content, so the shared image covers the receipt card but not the
 * top bar or the button.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.receipt

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ReceiptUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.core.model.deposits.ReceiptPayload
import tj.alif.mobi.core.ui.components.DashedLines
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.prepareCurrencyRateForUi
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.convertHistoryDateToPretty
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.HistoryViewModel

/**
 * Draws the receipt card: a logo header, one row per operation field, and the stamp, with optional
 * rows dropped when their data is missing.
 */
@Composable
fun ReceiptBody(
    props: ReceiptPayload,
    historyDetailData: HistoryOperationDetail
) {
    val context            = LocalContext.current
    // The amount is turned into a string and formatted together with the operation's currency
    // code, once per composition, before the layout below uses it.
    val formattedAmount    = Utils.currencyFormatter(
        context,
        historyDetailData.amount.toString(),
        historyDetailData.currency
    )


    // The 75.dp bottom padding leaves space under the card where ReceiptHistoryScreen overlays its
    // share button; verticalScroll lets a tall receipt scroll inside the card instead of being
    // clipped.
    Card(
        elevation       = 0.dp,
        backgroundColor = AlifTheme.colors.surface500,
        shape           = RoundedCornerShape(12.dp),
        modifier        = Modifier
            .padding(
                start  = 16.dp,
                end    = 16.dp, top = 20.dp, bottom = 75.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier              = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start
        ) {
            /* --- Шапка -------------------------------------------------------------------- */
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment     = Alignment.CenterVertically
            ) {
                Image(
                    painter          = painterResource(R.drawable.ic_alif),
                    contentDescription = "",
                    modifier         = Modifier.size(40.dp)
                )
                Icon(
                    painter          = painterResource(R.drawable.alif_mobi_text),
                    contentDescription = "",
                    modifier         = Modifier.size(width = 90.dp, height = 25.dp),
                    tint             = AlifTheme.colors.basic500
                )
            }

            /* --- Остальные строки выписки -------------------------------------------------- */
            Spacer(Modifier.padding(top = 16.dp))

            // Sender and receiver rows appear only for non-empty strings, so an operation with
            // just one party shows a single party row.
            if (historyDetailData.from.isNotEmpty()) {
                ReceiptHistoryItem(
                    title       = stringResource(R.string.history_sender),
                    description = historyDetailData.from
                )
            }
            if (historyDetailData.to.isNotEmpty()) {
                ReceiptHistoryItem(
                    title       = stringResource(R.string.receiver),
                    description = historyDetailData.to
                )
            }
            ReceiptHistoryItem(
                title       = stringResource(R.string.amount_title),
                description = formattedAmount
            )
            // The commission is printed as its raw value followed by " %", for example 1.5 becomes
            // "1.5 %", with no number formatting applied.
            ReceiptHistoryItem(
                title       = stringResource(R.string.commission),
                description = "${historyDetailData.commission} %"
            )

            // The rate row needs both a currency other than TJS and a non-zero rate; for example
            // "USD" with rate 10.9 shows it, while "TJS" or a rate of 0.0 hides it. The check
            // compares against the enum name, so the currency text must match that name exactly.
            if (historyDetailData.currency != Currency.TJS.name && historyDetailData.rate != 0.0) {
                ReceiptHistoryItem(
                    title       = stringResource(R.string.payment_method_currency_rate),
                    description = historyDetailData.rate.prepareCurrencyRateForUi(
                        historyDetailData.currency,
                        LocalContext.current
                    )
                )
            }

            ReceiptHistoryItem(
                title       = stringResource(R.string.data),
                description = convertHistoryDateToPretty(historyDetailData.date, context)
            )
            ReceiptHistoryItem(
                title       = stringResource(R.string.history_id_transaction),
                description = historyDetailData.numeric_id.toString()
            )
            // Only the three known status codes map to a label; any other value still renders the
            // row, with its title and an empty description.
            ReceiptHistoryItem(
                title       = stringResource(R.string.status),
                description = when (historyDetailData.status) {
                    "performed" -> stringResource(R.string.history_status_success)
                    "cancelled" -> stringResource(R.string.history_status_cancel)
                    "pending"   -> stringResource(R.string.history_status_pending)
                    else        -> ""
                }
            )

            // Штамп
            Box(
                Modifier.padding(top = 15.dp,start = 40.dp, end = 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The stamp text comes from the loaded payload, not from the operation detail,
                // which is why ReceiptBody needs both arguments.
                ReceiptStamp(props.stamp.toString())
            }
        }
    }
}

/* -------- Одна строка истории / блока свойств ------------------------------------------- */
@Composable
private fun ReceiptHistoryItem(
    title: String,
    description: String
) {
    // Each row puts the title on the left and the value on the right, with equal spacing above and
    // below and a dashed separator under it.
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.padding(top = 8.dp))
        Row(
            modifier              = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.Top
        ) {
            Text(
                text  = title,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
            // The weighted spacer takes all leftover width and pushes the description to the right
            // edge, whatever the title's length.
            Spacer(Modifier.weight(1f))
            Text(
                text  = description,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3Medium
            )
        }
        Spacer(Modifier.padding(top = 8.dp))
        DashedLines(pdHorizontal = 0.dp, pdVertical = 0.dp)
    }
}

/* --------------------------------------------------------------------------------------- */
/*  ЭКРАН ЧЕКА                                                                             */
/* --------------------------------------------------------------------------------------- */
@Composable
fun ReceiptHistoryScreen(
    model: HistoryViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    historyDetailData: HistoryOperationDetail
) {

    // The context is read during composition and kept, because the capture callback runs outside
    // composition, where LocalContext cannot be read.
    val context    = LocalContext.current
    // Reading value during composition subscribes the screen to state changes, so each update from
    // getReceiptProps triggers a recomposition.
    val state      = model.receiptPropsState.value
    // The controller is remembered so that the Capturable and the share button keep the same
    // instance across recompositions; capture() on it reaches the onCaptured callback below.
    val controller = rememberCaptureController()

    /* --- загрузка данных -------------------------------------------------------------- */
    LaunchedEffect(true) { model.getReceiptProps() }

    // System back calls the same navigateBack as the top bar's back arrow, so both exits behave
    // alike.
    BackHandler(onBack = { navigateBack() })

    Box(
        Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundPale),
        Alignment.TopStart
    ) {
        // The branches are checked in order, so loading wins over everything, then emptiness, then
        // error. The empty and error states draw nothing beyond the background, and props that are
        // present are ignored while any earlier flag is set.
        when {
            /* загрузка */
            state.isLoading -> AlifBasicProgressBar(Modifier.align(Alignment.Center))

            /* нет данных */
            state.isEmpty   -> {}

            /* ошибка */
            !state.error.isNullOrEmpty() -> {}

            /* всё хорошо */
            state.receiptProps != null -> {

                // The column holds only the top bar and the capturable receipt; the share button
                // is a sibling in the outer Box, so it floats over the content and stays out of
                // the captured image.
                Column(Modifier.fillMaxSize()) {

                    /* ---------- Top-bar ---------- */
                    CustomTopAppBar(
                        title   = stringResource(R.string.history_receipt_title),
                        onBackClicked = { navigateBack() }
                    )

                    /* ---------- сам снимок экрана ---------- */
                    Capturable(
                        controller = controller,
                        onCaptured = { bmp, _ ->
                            bmp?.let { ReceiptUtils.shareImageToOthers(context, "receipt", it.asAndroidBitmap()) }
                        }
                    ) {
                        // Only this content is captured; a null bitmap in onCaptured is skipped,
                        // otherwise it is converted to an Android Bitmap and handed to
                        // ReceiptUtils with the name "receipt".
                        ReceiptBody(state.receiptProps, historyDetailData)
                    }
                }

                /* ---------- кнопка «Поделиться» ---------- */
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(16.dp)
                ) {
                    // Clicking only starts the capture; the actual sharing happens later in the
                    // Capturable's onCaptured callback.
                    ButtonPrimaryL(
                        text = stringResource(R.string.share),
                        iconId     = R.drawable.ic_share_receipt_deposits,
                        onClick    = { controller.capture() })
                }
            }

            else -> {}
        }
    }
}
/**
 * Draws a bordered stamp block: the stamp text, a divider, and two upper-cased labels, all in one
 * accent colour.
 */
@Composable
fun ReceiptStamp(stamp: String) {

    // One colour value is reused for the border, the divider and every text, so the stamp's parts
    // always match.
    val brandBlue = Color(64, 137, 232, 1.0f)

    Box(
        modifier = Modifier.border(1.dp, brandBlue),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier            = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stamp,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color     = brandBlue,
                textAlign = TextAlign.Center,
                style     = AlifTheme.typography.body3
            )

            // The divider has a fixed width of 170.dp, so it does not grow or shrink with the
            // stamp text above it.
            Divider(
                color     = brandBlue,
                modifier  = Modifier
                    .padding(top = 5.dp, bottom = 5.dp)
                    .width(170.dp)
            )

            // uppercase() with no argument uses the invariant locale rules, so the label's letter
            // case does not depend on the device language.
            Text(
                text      = stringResource(R.string.electronic_payment).uppercase(),
                color     = brandBlue,
                textAlign = TextAlign.Center,
                style     = AlifTheme.typography.body3
            )

            // The last label uses the larger title1 style and bold weight, so it stands out from
            // the two lines above it.
            Text(
                text        = stringResource(R.string.completed).uppercase(),
                color       = brandBlue,
                fontWeight  = FontWeight.Bold,
                style       = AlifTheme.typography.title1
            )
        }
    }
}
