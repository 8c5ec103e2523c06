/*
 * Shows the details of one deposit-history operation inside a modal bottom sheet.
 * HistoryDetailBottomSheet starts the view-model fetch for the given transaction id. It then reads
 * historyDetailState and shows exactly one of four views: loading, empty, error or the detail
 * body. HistoryDetailBody draws a header with the type, icon, signed amount and status chip, then
 * a list of label/value rows. It does not act on clicks itself: refresh and receipt clicks go back
 * to the sheet through callbacks. Refresh calls the same fetch again, and the receipt click hands
 * the sheet state and nav controller to hideAndOpenHistoryReceipt.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.prepareCurrencyRateForUi
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.EmptyScreen
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.HistoryViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.AccountHistoryState

/**
 * Lays the whole content out as one vertically scrolling column with two bands: a surface-coloured
 * header and a background-coloured details list. refreshClicked and showReceiptClicked are only
 * invoked here, so the caller decides what they do.
 */
@Composable
private fun HistoryDetailBody(
    detail: HistoryOperationDetail,
    refreshClicked: () -> Unit,
    showReceiptClicked: () -> Unit,
    historyIconUrl: String
) {
    // Read once and passed down, because AmountView, prepareCurrencyRateForUi and
    // convertHistoryDateToPretty take a Context parameter instead of reading it from the
    // composition.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(AlifTheme.colors.surface400)
        ) {
            Column {
                // Drawn first, so the sheet's handle line sits above the title row.
                UiUtils.BottomSheetTopCenterLine()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 16.dp)
                ) {
                    Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            Text(
                                text = detail.transaction_type,
                                style = AlifTheme.typography.subtitle1,
                                color = AlifTheme.colors.basic500
                            )
                        }

                        // The weighted spacer takes up the free width, which keeps the icon at the
                        // right edge however long the transaction type text is.
                        Spacer(modifier = Modifier.weight(1f))

                        // The URL is plain string concatenation with no separator added, so
                        // historyIconUrl must already end in whatever joins it to detail.icon; for
                        // example "base/" + "top.png" gives "base/top.png".
                        val icon = historyIconUrl + detail.icon

                        // The local drawable shows until Glide has loaded the remote icon.
                        GlideImage(
                            imageModel = icon,
                            modifier = Modifier.size(45.dp),
                            contentScale = ContentScale.Crop,
                            placeholder = painterResource(id = R.drawable.loading_img_24),
                        )
                    }


                    // Amount
                    AmountView(detail, context)

                    // A padding-only Spacer used as an 8dp vertical gap between the amount and the
                    // status chip.
                    Spacer(modifier = Modifier.padding(top = 8.dp))

                    // History Status
                    StatusView(detail, refreshClicked = { refreshClicked.invoke() })
                }
            }
        }


        Column(
            modifier = Modifier.background(AlifTheme.colors.background)
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 20.dp)
            ) {

                // The receipt row appears only for "performed" operations. For cancelled, pending
                // or unknown statuses the section starts straight at the divider, which is always
                // drawn.
                if (detail.status == "performed") {
                    // Receipt section
                    Row(
                        modifier = Modifier.clickable {
                            showReceiptClicked.invoke()
                        }
                    ) {
                        // The whole inner row, padding included, lies inside the clickable parent,
                        // so the tap target is the full width and 15dp taller on each side than
                        // the icon and text.
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 15.dp, bottom = 15.dp)
                        ) {
                            Icon(
                                painterResource(
                                    id = R.drawable.ic_share_receipt_deposits
                                ),
                                contentDescription = "",
                                tint = AlifTheme.colors.primary500
                            )

                            Spacer(modifier = Modifier.padding(start = 12.dp))

                            Text(
                                text = stringResource(R.string.history_receipt_title),
                                style = AlifTheme.typography.subtitle3,
                                color = AlifTheme.colors.basic500
                            )
                        }
                    }

                }

                Divider(color = AlifTheme.colors.surface300)

                Spacer(modifier = Modifier.padding(top = 15.dp))

                // Alif bank icon and MOBI word
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(
                            id = R.drawable.ic_operations_alif_installment_deposits
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(28.dp)
                    )

                    Spacer(modifier = Modifier.padding(start = 5.dp))

                    Icon(
                        painterResource(
                            id = R.drawable.ic_alif_mobi_name_deposits
                        ),
                        contentDescription = "",
                        tint = AlifTheme.colors.basic500
                    )
                }

                // History detail section

                if (detail.from.isNotEmpty())
                    // Sender and receiver rows are left out when their strings are empty, so an
                    // operation with only one party shows only one of them.
                    DetailsView(
                        title = stringResource(R.string.history_sender),
                        description = detail.from
                    )

                if (detail.to.isNotEmpty())
                    DetailsView(
                        title = stringResource(R.string.receiver),
                        description = detail.to
                    )

                // Commission is always shown, with a space and a percent sign appended to the raw
                // value: a commission of 1.5 reads "1.5 %".
                DetailsView(
                    title = stringResource(R.string.commission),
                    description = "${detail.commission} %"
                )

                // The rate row needs both conditions. A TJS operation, or a foreign-currency one
                // whose rate is exactly 0.0, shows no rate. The currency string is compared
                // against the enum constant's name.
                if (detail.currency != Currency.TJS.name && detail.rate != 0.0) {
                    DetailsView(
                        title = stringResource(R.string.payment_method_currency_rate),
                        description = detail.rate.prepareCurrencyRateForUi(
                            detail.currency,
                            context
                        )
                    )
                }

                // An empty date gives an empty value here, but the "date" label is still shown.
                DetailsView(
                    title = stringResource(R.string.data),
                    description = convertHistoryDateToPretty(
                        date = detail.date,
                        context = context
                    )
                )

                DetailsView(
                    title = stringResource(R.string.history_id_transaction),
                    description = detail.numeric_id.toString()
                )

                // Uses the same status mapping as StatusView. Any other status string becomes "",
                // so the row shows its title over an empty line.
                val status = when (detail.status) {
                    "performed" -> stringResource(R.string.history_status_success)
                    "cancelled" -> stringResource(R.string.history_status_cancel)
                    "pending" -> stringResource(R.string.history_status_pending)
                    else -> ""
                }

                DetailsView(
                    title = stringResource(R.string.status),
                    description = status
                )
            }
        }

    }
}

/**
 * Formats the amount with the shared currency formatter, then adds a sign based on operation_type.
 */
@Composable
private fun AmountView(detail: HistoryOperationDetail, context: Context) {
    var amount = Utils.currencyFormatter(context, detail.amount.toString(), detail.currency)

    // Outgoing types get "-", incoming types get "+", and any other type is shown unsigned. For
    // example, a top_up formatted as "100" becomes "+100".
    amount = when (detail.operation_type) {
        "withdrawal" -> "-$amount"
        "interest_income" -> "+$amount"
        "top_up" -> "+$amount"
        "interest_withdrawal" -> "-$amount"
        else -> amount
    }

    Text(
        text = amount,
        style = AlifTheme.typography.display3,
        color = if (detail.operation_type in listOf("interest_income", "top_up")) {
            AlifTheme.colors.primary500
        } else {
            AlifTheme.colors.basic500
        }
    )
}

// Show History Detail Modal Bottom Sheet
@Composable
fun HistoryDetailBottomSheet(
    historyViewModel: HistoryViewModel,
    historyTransactionId: String,
    modalBottomSheetState: ModalBottomSheetState,
    navController: NavController,
    historyIconUrl: String
) {
    // Reads the current state on each composition; detail is the value the body receives.
    val states = historyViewModel.historyDetailState.value
    val detail = states.historyDetail

    // This scope belongs to the composition. The receipt click launches its work here rather than
    // running it inside the click callback.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the transaction id: the fetch runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(historyTransactionId) {
        historyViewModel.getHistoryTransactionDetail(operationId = historyTransactionId)
    }

    when {
        // The when branches are checked top to bottom. Loading therefore wins over empty, empty
        // over error, and error over a loaded detail. If none match, the sheet draws nothing.
        states.isLoading -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AlifBasicProgressBar(modifier = Modifier)
            }
        }

        // Unlike the loading and error branches, the empty screen is not wrapped in a centring
        // full-size column.
        states.isEmpty -> {
            EmptyScreen(
                icon = R.drawable.ic_history_empty_deposits,
                title = stringResource(R.string.deposits_history_empty_title),
                description = stringResource(R.string.deposits_history_empty_description)
            )
        }

        // The non-null assertion below relies on this branch's isNullOrEmpty check.
        !states.error.isNullOrEmpty() -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                EmptyScreen(
                    icon = R.drawable.ic_history_empty_deposits,
                    title = states.error!!
                )
            }
        }

        states.historyDetail != null -> {
            // detail was read from the same state object as states.historyDetail. The let gives a
            // non-null value to pass into the body.
            detail?.let { historyDetail ->
                HistoryDetailBody(
                    detail = historyDetail,
                    refreshClicked = {
                        historyViewModel.getHistoryTransactionDetail(operationId = historyTransactionId)
                    },
                    showReceiptClicked = {
                        coroutineScope.launch {
                            // Runs inside the launched coroutine with the same detail object the
                            // body was built from, together with the sheet state and nav
                            // controller.
                            hideAndOpenHistoryReceipt(
                                modalBottomSheetState = modalBottomSheetState,
                                historyDetail = historyDetail,
                                navController = navController
                            )
                        }
                    },
                    historyIconUrl = historyIconUrl
                )
            }
        }
    }
}

/**
 * Each row starts with a 20dp spacer. This spaces consecutive rows and also separates the first
 * row from the logo row above it.
 */
@Composable
private fun DetailsView(title: String, description: String) {
    Spacer(modifier = Modifier.padding(top = 20.dp))

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = AlifTheme.typography.body3,
            color = AlifTheme.colors.basic300
        )

        Spacer(modifier = Modifier.padding(top = 4.dp))

        Text(
            text = description,
            style = AlifTheme.typography.subtitle3,
            color = AlifTheme.colors.basic500
        )
    }
}

@Composable
private fun StatusView(detail: HistoryOperationDetail, refreshClicked: () -> Unit) {
    // A local data class, visible only inside this function, that bundles the chip's label, colour
    // and icon so a single when can choose all three.
    data class HistoryStatus(
        val title: String,
        val backgroundColor: Color,
        val icon: Int
    )

    // Determine status-specific properties
    val statusData = when (detail.status) {
        "performed" -> HistoryStatus(
            title = stringResource(R.string.history_status_success),
            backgroundColor = AlifTheme.colors.primary400,
            icon = R.drawable.ic_success_history_detail
        )

        "cancelled" -> HistoryStatus(
            title = stringResource(R.string.history_status_cancel),
            backgroundColor = AlifTheme.colors.errorPale,
            icon = R.drawable.ic_failed_history_detail
        )

        "pending" -> HistoryStatus(
            title = stringResource(R.string.history_status_pending),
            backgroundColor = AlifTheme.colors.note,
            icon = R.drawable.ic_pending_history_detail
        )

        else -> HistoryStatus(
            title = "",
            backgroundColor = AlifTheme.colors.primary400,
            icon = R.drawable.ic_success_history_detail
        )
    }

    // An unrecognised status falls back to the success colour and icon with an empty label, so the
    // chip shows only the icon.
    Row(verticalAlignment = Alignment.Top) {
        // The zero elevation keeps the chip flat, so only its background colour marks the status.
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = statusData.backgroundColor,
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier.padding(start = 8.dp, top = 6.dp, bottom = 6.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(statusData.icon),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp)
                )

                Spacer(modifier = Modifier.padding(start = 5.dp))

                Text(
                    text = statusData.title,
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic500
                )
            }
        }

        // This gap is added even when no refresh chip follows it.
        Spacer(modifier = Modifier.padding(start = 8.dp))

        // The refresh chip is shown only while the operation is pending. Tapping it calls
        // refreshClicked, which the sheet wires to fetch the detail again.
        if (detail.status == "pending") {
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = AlifTheme.colors.primary400,
                elevation = 0.dp
            ) {
                // The clickable sits on a Box inside the Card, so the tap area is the chip's
                // padded content.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.clickable { refreshClicked.invoke() }
                ) {
                    Row(
                        modifier = Modifier.padding(start = 8.dp, top = 6.dp, bottom = 6.dp, end = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(R.drawable.ic_refresh_history_detail),
                            contentDescription = "",
                            modifier = Modifier.size(14.dp)
                        )

                        Spacer(modifier = Modifier.padding(start = 5.dp))

                        Text(
                            text = stringResource(R.string.update),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic500
                        )
                    }
                }
            }
        }
    }
}

/**
 * Expects a non-empty string in "yyyy-MM-dd HH:mm" form and returns "day month year, time", with
 * the month text coming from Utils.setMonth. An empty input returns "".
 */
fun convertHistoryDateToPretty(date: String, context: Context): String {
    if (date.isNotEmpty()) {
        // The month is taken from the second dash-separated piece. A non-empty string without a
        // "-" makes dateList[1] throw IndexOutOfBoundsException.
        val dateList = date.split("-")

        // Day and year are parsed with the date-only pattern, and the time with the full pattern,
        // all from the same input string.
        val day =
            Utils.parseDate(date = date, newFormatPattern = "dd", oldFormatPattern = "yyyy-MM-dd")
        val year =
            Utils.parseDate(date = date, newFormatPattern = "yyyy", oldFormatPattern = "yyyy-MM-dd")
        val month = Utils.setMonth(dateList[1], context = context)
        val time = Utils.parseDate(
            date = date, newFormatPattern = "HH:mm", oldFormatPattern = "yyyy-MM-dd HH:mm"
        )

        // For input "yyyy-MM-dd HH:mm" this puts day, month text, year and time together as, for
        // example, "05 <month> <year>, 14:30".
        return "$day $month $year, $time"
    }
    return ""
}
