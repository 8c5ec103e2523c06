/*
 * Renders one row of a deposit account's operation history with Jetpack Compose: an icon loaded
 * with Glide, the transaction type, a signed amount, a formatted date and the balance left after
 * the operation. DepositAccountHistoryItem lays out the row. It hands the amount line to
 * AmountView, the balance line to RemainAmountView and the date text to convertDateToPretty,
 * passing each the same nullable HistoryOperationList and the current Context. A null list still
 * renders, with empty text fields.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.detailaccountitems

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.HistoryOperationList
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

@Composable
fun DepositAccountHistoryItem(
    list: HistoryOperationList?,
    historyIconUrl: String,
    onClick: (HistoryOperationList) -> Unit
) {
    val context = LocalContext.current
    // The click handler calls onClick only when list is non-null, so tapping a row built from null
    // does nothing.
    Box(
        modifier = Modifier
            .clickable { list?.let { onClick(it) } },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon name is appended directly to historyIconUrl, so the base must already
                // end with any separator the image path needs.
                GlideImage(
                    imageModel = historyIconUrl + (list?.icon),
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp),
                    contentScale = ContentScale.Crop,
                    placeHolder = painterResource(id = R.drawable.loading_img_24)
                )

                Spacer(modifier = Modifier.padding(start = 12.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = list?.transaction_type ?: "",
                            modifier = Modifier.width(180.dp),
                            color = AlifTheme.colors.basic500,
                            textAlign = TextAlign.Start,
                            style = AlifTheme.typography.body2
                        )

                        // Inside a Row, weight takes up the leftover width, which pushes the
                        // amount to the right end of the line.
                        Spacer(modifier = Modifier.weight(1f))

                        AmountView(list, context)
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = convertDateToPretty(list?.date ?: "", context),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Spacer(modifier = Modifier.weight(1f))

                        RemainAmountView(list, context)
                    }
                }
            }
        }
    }
}

@Composable
private fun AmountView(list: HistoryOperationList?, context: Context) {
    // Amount and currency reach the formatter through toString, so a null value arrives as the
    // text "null".
    var amount = Utils.currencyFormatter(context, list?.amount.toString(), list?.currency.toString())

    // Adds a sign by operation type. interest_income and top_up get "+", and withdrawal and
    // interest_withdrawal get "-". Any other type keeps the unsigned text, so a formatted "X"
    // becomes "+X", "-X" or stays "X".
    when (list?.operation_type) {
        "interest_income" -> amount = "+$amount"
        "withdrawal" -> amount = "-$amount"
        "interest_withdrawal" -> amount = "-$amount"
        "top_up" -> amount = "+$amount"
    }

    // The color follows the sign. Only the credited types, interest_income and top_up, use
    // primary500, while debits and unknown types use basic500.
    Text(
        text = amount,
        color = if (list?.operation_type == "interest_income") {
            AlifTheme.colors.primary500
        } else  if (list?.operation_type == "top_up") {
            AlifTheme.colors.primary500
        } else {
            AlifTheme.colors.basic500
        },
        style = AlifTheme.typography.body1
    )
}

@Composable
private fun RemainAmountView(list: HistoryOperationList?, context: Context) {
    // Joins the localized label, one space and the formatted balance, right-aligned in a fixed
    // 180dp width so it lines up under the amount.
    Text(
        text = stringResource(id = R.string.deposits_balance_remains) + " " + Utils.currencyFormatter(
            context,
            list?.balance.toString(),
            list?.currency.toString()
        ),
        modifier = Modifier.width(180.dp),
        color = AlifTheme.colors.basic200,
        textAlign = TextAlign.End,
        style = AlifTheme.typography.body3
    )
}

/**
 * Expects a yyyy-MM-dd string and returns the day, the month name and the year separated by
 * spaces. An empty input returns an empty string.
 */
private fun convertDateToPretty(date: String, context: Context): String {
    return when {
        date.isNotEmpty() -> {
            // Splitting on "-" gives year, month and day, so list[1] is the month field handed to
            // Utils.setMonth. A non-empty date therefore needs at least one "-".
            val list = date.split("-")
            "${Utils.parseDate(date, "dd", "yyyy-MM-dd")} " +
                    "${Utils.setMonth(list[1], context)} ${Utils.parseDate(date, "yyyy", "yyyy-MM-dd")}"
        }
        else -> ""
    }
}
