/*
 * Renders one row of an installment payment schedule: the due date on the left and, on the right,
 * either a paid badge with a check icon or the amount due followed by the UZS currency label, with
 * a full-width divider underneath. The date text starts empty and is filled in by an effect after
 * the first composition. Whether the item is paid drives both the colour of the date and which
 * right-hand content appears.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toDate
import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun ScheduleItem(
    scheduleItem: InstallmentScheduleCupModel,
    isHistory: Boolean = false
) {
    val context = LocalContext.current
    // Holds the formatted due date; it stays empty until the effect below runs, so the first frame
    // shows a blank date.
    var date by remember { mutableStateOf("") }
    // Paid rows draw the date in basic200 and unpaid rows in basic500.
    val color = if (scheduleItem.paid)
        AlifTheme.colors.basic200
    else
        AlifTheme.colors.basic500
    // Keyed on Unit, so the date is computed once each time this row enters composition and is not
    // recomputed when only scheduleItem changes.
    LaunchedEffect(Unit) {
        // paymentDate must be in yyyy-MM-dd form to parse.
        val period = scheduleItem.paymentDate.toDate("yyyy-MM-dd")
        // Builds "day month, year". The "d" pattern drops the leading zero, so day 05 shows as 5.
        // The two-digit "MM" value is mapped by getMonthNameId to a string resource, which
        // context.getString resolves to a localized month name.
        date = "${DateFormat.format("d", period)} ${
            context.getString(
                (DateFormat.format("MM", period).toString()).getMonthNameId()
            )
        }, ${DateFormat.format("yyyy", period)}"
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = date,
                color = color,
                style = AlifTheme.typography.body2
            )
            // Paid items show only the badge. Unpaid items show the amount instead.
            if (scheduleItem.paid) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.nasia_payed),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                    Spacer(Modifier.width(6.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_circle),
                        contentDescription = ""
                    )
                }
            } else {
                // The amount is converted to a string, formatted with rounding by
                // toCurrencyFormat, and then given the currency label.
                Text(
                    text = "${
                        scheduleItem.paymentAmount.toString()
                            .toCurrencyFormat(withRound = true)
                    } ${stringResource(id = R.string.currency_uzs)}",
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
            }
        }
        // A 1dp line separates consecutive schedule rows.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = AlifTheme.colors.special400
        )
    }
}
