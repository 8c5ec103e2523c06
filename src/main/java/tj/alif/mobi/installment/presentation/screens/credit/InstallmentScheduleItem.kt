/*
 * Renders one row of an installment schedule, followed by a divider. The row reads the entry's
 * paymentDate as a "yyyy-MM-dd" string and shows it in "dd MMM yyyy" form in the device's default
 * locale. The right side depends on the paid flag. A paid entry shows a paid-off label with a
 * check icon. An unpaid entry shows the remaining amount in the wallet currency.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InstallmentScheduleItem(installmentSchedule: InstallmentScheduleCupModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // SpaceBetween puts the date at the start of the row and the status or amount at the end.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            val context = LocalContext.current
            val inputFormatPayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // If the parse returns null, the current date and time are used, so the row shows
            // today instead of a missing date.
            val datePayDate: Date = inputFormatPayDate.parse(installmentSchedule.paymentDate) ?: Date()
            // The output month is an abbreviation, so its text follows Locale.getDefault() and
            // changes with the device language.
            val paymentDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(datePayDate)
            // Paid entries use the lighter basic200 color for the date. Unpaid ones use basic500,
            // the same color as their amount.
            if (installmentSchedule.paid) {
                Text(
                    text = paymentDate,
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body2
                )
                Row {
                    val trancheGrad = stringResource(R.string.tranche_paid_off)
                    Text(
                        text = trancheGrad,
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body2
                    )
                    // The empty contentDescription gives the icon no text of its own for
                    // accessibility services; only the label next to it is read.
                    Image(
                        painter = painterResource(R.drawable.ic_check_circle_v2),
                        contentDescription = "",
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(6.dp, 2.dp, 6.dp, 0.dp)
                    )
                }
            } else {
                Text(
                    text = paymentDate,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                // The amount shown is what is still owed, not the full payment. For example,
                // paymentAmount 500 and paidAmount 200 give 300, passed through round() and then
                // formatted with the wallet currency.
                val amount = Utils.currencyFormatter(
                    context,
                    (installmentSchedule.paymentAmount - installmentSchedule.paidAmount).round(),
                    SettingsHelper.getWalletCurrency()
                )
                Text(
                    text = amount,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
            }
        }
        // The divider sits under every row, including the last one in the list.
        Divider()
    }
}
