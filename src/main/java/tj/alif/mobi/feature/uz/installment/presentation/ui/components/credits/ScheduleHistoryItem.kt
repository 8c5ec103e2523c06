/*
 * Shows one installment schedule entry as a full-width row, with the payment date on the left and
 * the amount in UZS on the right, followed by a 1dp divider. The date text is kept in local state
 * and filled in by a launched effect, so the amount shows at once and the date appears after the
 * effect runs.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toDate
import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
internal fun ScheduleHistoryItem(
    scheduleItem: InstallmentScheduleCupModel
) {
    val context = LocalContext.current
    // Starts as an empty string, so the first frame shows a blank date until the effect below has
    // set it.
    var formattedDate by remember {
        mutableStateOf("")
    }

    // Formats the payment date as "<day> <month name>, <year>"
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the item enters composition and recomposition does
        // not rerun it.
        val date = scheduleItem.paymentDate.toDate("yyyy-MM-dd")
        // Pattern "d" gives the day without a leading zero, so day 05 of month 03 becomes "5 <name
        // of month 03>, <year>".
        val day = DateFormat.format("d", date).toString()
        // The two-digit month string is what getMonthNameId maps to a string resource id, which
        // getString then resolves.
        val month = DateFormat.format("MM", date)
        val year = DateFormat.format("yyyy", date)
        formattedDate = "$day ${context.getString(month.toString().getMonthNameId())}, $year"
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            Text(
                text = formattedDate,
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.basic500
            )

            // The amount is turned into a string and passed to toCurrencyFormat with withRound
            // set, and the UZS currency label is appended after a space.
            Text(
                text = "${scheduleItem.paymentAmount.toString().toCurrencyFormat(withRound = true)} ${
                    stringResource(R.string.currency_uzs)
                }",
                style = AlifTheme.typography.body1,
                color = AlifTheme.colors.basic500
            )

        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = AlifTheme.colors.special400
        )
    }

}
