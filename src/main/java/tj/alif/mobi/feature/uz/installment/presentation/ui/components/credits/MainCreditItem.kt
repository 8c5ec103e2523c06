/*
 * Renders one installment credit as a rounded, tappable card showing a title, the monthly amount,
 * a colored next-payment date, a payment progress indicator and a separate pay row. Three
 * remembered texts start empty and are filled by a launched effect from the amount and date
 * strings, and the body reads them on recomposition. The day-difference string chooses both the
 * date wording and the tint of the calendar row. Tapping the card calls onClick, while the bottom
 * row has its own handler that calls onPayClick.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.getDifferentBetweenDates
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toDate
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun MainCreditItem(
    modifier: Modifier = Modifier,
    title: String,
    amount: String,
    nextPaymentDate: String,
    paidMonthCount: Int,
    totalMonthCount: Int,
    onClick: () -> Unit,
    onPayClick: () -> Unit
) {
    // The context is read during composition so the effect's coroutine can look up strings,
    // because stringResource is composable and cannot be called there.
    val context = LocalContext.current
    // Writes to these three state holders from the effect cause recomposition, so the texts below
    // show the derived values.
    var nextPaymentDateFormat by remember { mutableStateOf("") }
    var difference by remember { mutableStateOf("") }
    var nextPaymentAmount by remember { mutableStateOf("") }

    // Keyed on amount and nextPaymentDate, so the texts are re-derived whenever either changes.
    // Until it first runs, all three texts are empty.
    LaunchedEffect(amount, nextPaymentDate) {
        nextPaymentAmount = amount.toCurrencyFormat(withRound = true)
        // Only the part before the first 'T' is compared, which drops any time part; a string
        // without 'T' is passed whole. The result is a string, so the cases below match on text
        // rather than numbers.
        difference = nextPaymentDate.substringBefore("T").getDifferentBetweenDates()
        // A difference of "0" reads as today and "1" as tomorrow. Every other value, negative ones
        // included, falls through to the day-month form.
        nextPaymentDateFormat = when (difference) {
            "0" -> context.getString(R.string.today)
            "1" -> context.getString(R.string.tomorow)
            else -> {
                val inputDateFormat = "yyyy-MM-dd"
                val date = nextPaymentDate.toDate(inputDateFormat)
                // The "d" pattern has no leading zero, so the fifth day gives "5", while "MM"
                // always has two digits, so March gives "03" for getMonthNameId to map to a string
                // resource.
                val day = DateFormat.format("d", date).toString()
                val monthName = DateFormat.format("MM", date).toString()
                val month = context.getString(monthName.getMonthNameId())
                " $day-$month"
            }
        }
    }

    // clickable comes after clip, so the press ripple stays inside the 16dp rounded corners, and
    // the background is drawn inside that clip too.
    Column(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.basic300,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Spacer(Modifier.size(8.dp))
            // Until the effect runs, nextPaymentAmount is empty, so only a space and the per-month
            // suffix are shown.
            Text(
                text = "$nextPaymentAmount ${stringResource(R.string.nasia_pay_month)}",
                style = AlifTheme.typography.subtitle2,
                color = AlifTheme.colors.basic500
            )
            Spacer(Modifier.size(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The same color is applied to the icon and the date text. Differences of "0", "1"
                // or any value starting with "-" use the error color; all others use basic300.
                val color =
                    if (difference == "0" || difference == "1" || difference.startsWith("-")) {
                        AlifTheme.colors.error
                    } else {
                        AlifTheme.colors.basic300
                    }

                Icon(
                    painter = painterResource(R.drawable.ic_calendar_end_icon),
                    contentDescription = null,
                    tint = color,
                )
                Spacer(Modifier.size(4.dp))
                Text(
                    text = nextPaymentDateFormat,
                    style = AlifTheme.typography.body3,
                    color = color,
                )
            }

            Spacer(Modifier.size(16.dp))

            // The total month count is passed first and the paid count second.
            PaymentIndicator(totalMonthCount, paidMonthCount)

            Spacer(Modifier.size(16.dp))

            Divider(
                thickness = 0.5.dp,
                color = AlifTheme.colors.surface300
            )
        }

        // This row has its own clickable nested inside the card's, so a tap here is consumed by
        // the inner handler and calls onPayClick instead of onClick.
        Row(
            modifier = Modifier
                .clickable(onClick = onPayClick)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.nasia_pay_installments),
                style = AlifTheme.typography.body1,
                color = AlifTheme.colors.primary500
            )
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_arrow_right_primary),
                contentDescription = null,
                tint = AlifTheme.colors.primary500
            )
        }
    }
}
