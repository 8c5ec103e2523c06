/*
 * Renders one active installment as a rounded, clickable card that hands the whole installment
 * back to the caller when tapped. Data flows top-down from the Installment fields: a header with
 * the contract number and the cheapest item's name, an optional next-payment date, the next
 * payment amount, a completion progress bar, and a paid-versus-left pair of amounts. All money
 * values go through CommonUtils.currencyFormatter with the wallet currency from SettingsHelper.
 * The date is rebuilt in two steps, first through Utils.createDate and then through
 * CommonUtils.parseDate and setMonth.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.HorizontalProgressBar
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils as CommonUtils
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.utils.Utils

/**
 * Stateless card: all it shows comes from the installment argument, and onClick receives that same
 * object.
 */
@Composable
fun InstallmentCreditActiveItem(
    installment: Installment,
    onClick: (Installment) -> Unit,
) {
    // Read once and shared by setMonth and every currencyFormatter call below, so all of them use
    // the composition's context.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = AlifTheme.colors.surface500)
            .clickable(enabled = true, onClick = { onClick(installment) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Contract number and the name of the cheapest item
        Text(
            text = "№ ${installment.contractNumber} / ${installment.infoCredit?.application_items?.minByOrNull { it.price ?: 0L }?.goodName}",
            modifier = Modifier.padding(
                top = 20.dp, start = 20.dp, end = 20.dp,
            ),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,

            )

        // A null nextPayment makes toString() produce the text "null", and the date line below is
        // composed only when createDate returns a non-null value.
        val year = Utils.createDate(installment.nextPayment?.paymentDate.toString())
        if (year != null) {
            // Shown as "<day> <month name>"
            val date = CommonUtils.parseDate(
                year.toString(),
                "dd.MM.yyyy HH:mm",
                "EEE MMM dd HH:mm:ss ZZZZ yyyy"
            ).let {
                // A non-empty result is split on dots. The first part is shown as the day and the
                // second goes to setMonth, so "05.03.2024 10:00" becomes "05" followed by whatever
                // setMonth returns for "03".
                if (it.isNotEmpty()) {
                    val parts = it.split(".")
                    val datex = CommonUtils.setMonth(parts[1], context)
                    "${parts[0]} $datex"
                } else {
                    // An empty parse result is passed through unchanged, so the line then shows
                    // only the label and the dash.
                    it
                }
            }

            // Label and date are joined by an em dash with no surrounding spaces.
            Text(
                text = stringResource(id = R.string.nasia_next_payment) + "—$date",
                modifier = Modifier.padding(top = 16.dp, start = 20.dp, end = 20.dp,),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
            )
        }

        // The rounded next payment amount in the wallet currency, drawn whether or not the date
        // line above appears.
        Text(
            text = CommonUtils.currencyFormatter(context,
                installment.nextPayment?.paymentAmount?.round().toString(),SettingsHelper.walletCurrency),
            modifier = Modifier.padding(top = 4.dp, start = 20.dp, end = 20.dp,),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2,
        )


        // The full screen width is passed to the bar, not the card's padded width.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp

        // When completion is absent, this Row stays empty but still takes up its 20 dp padding.
        Row(
            modifier = Modifier
                .padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The bar is drawn only when meta.completion is present, and that value becomes its
            // percent.
            installment.meta?.completion?.let {
                HorizontalProgressBar(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .height(6.dp),
                    width = screenWidth,
                    backgroundColor = AlifTheme.colors.surface300,
                    foregroundColor = Brush.horizontalGradient(
                        colors = listOf(
                            AlifTheme.colors.primary500,
                            AlifTheme.colors.primary500,
                        )
                    ),
                    percent = it,
                    isShownText = true,
                )
            }
        }

        // SpaceBetween pins the paid label to the left edge and the remaining label to the right,
        // lining them up with the amounts row below.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.tranche_paid),
                modifier = Modifier.padding(start = 20.dp),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body3,
            )
            Text(
                text = stringResource(id = R.string.limits_left),
                modifier = Modifier.padding(end = 20.dp),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body3,
            )
        }


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Paid amount, shown as "0" when totalPaidAmount is null.
            Text(
                text = CommonUtils.currencyFormatter(context,
                    installment.totalPaidAmount?.round() ?: "0",SettingsHelper.walletCurrency),
                modifier = Modifier.padding(start = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3,
            )

            // A missing paid amount leaves the total as is, and a missing total shows "0", like the
            // paid amount on the left.
            val amount = installment.totalAmount?.let { total -> installment.totalPaidAmount?.let { total - it } ?: total }
            // The remaining amount is total minus paid; for example, a total of 1200 and a paid
            // amount of 450 give 750 before rounding.
            Text(
                text = CommonUtils.currencyFormatter(context,amount?.round() ?: "0",SettingsHelper.walletCurrency),
                modifier = Modifier.padding(end = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3,
            )
        }
    }
}
