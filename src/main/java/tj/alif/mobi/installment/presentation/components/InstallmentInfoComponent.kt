/*
 * Renders an installment summary as a fixed-height card of label and value rows: total amount, an
 * optional period, goods and contract date. A dotted 1dp leader between each label and value fills
 * the width the label and value leave. Goods names are collected into a StringBuilder before
 * layout, and the goods row then reads it. The period row appears only when there is more than one
 * scheduled payment. totalAmount and contractDate must be non-null, because both are read with !!
 * during composition.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.DottedShape
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InstallmentInfoComponent(installment: Installment) {
    // A new builder is made on every recomposition, so names never pile up across recompositions.
    val stringBuilder = StringBuilder()
    val context = LocalContext.current

    // One good name per line
    installment.infoCredit?.let {
        // If infoCredit or application_items is null, the builder stays empty and the goods value
        // renders blank.
        it.application_items?.map { card ->
            stringBuilder.appendLine(card.goodName)
        }
    }


    // The height is fixed at 400dp whatever number of goods lines the goods row holds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp)
            .background(
                AlifTheme.colors.background
            )
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {

            Text(
                text = stringResource(R.string.nasia_amount),
                modifier = Modifier.padding(top = 16.dp, start = 20.dp),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body2
            )

            // weight(1f) makes this leader take all width left by the label and value. Its 30dp
            // top padding, against the texts' 16dp, puts the line below the tops of the texts.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp,start = 4.dp, end = 4.dp)
                    .weight(1f)
                    .background(AlifTheme.colors.surface300, DottedShape(6.dp))
                    .height(1.dp))

            // The amount is rounded first and then formatted with the wallet currency that
            // SettingsHelper returns.
            Text(
                text = Utils.currencyFormatter(context, installment.totalAmount!!.round(), SettingsHelper.getWalletCurrency()),
                modifier = Modifier.padding(top = 16.dp, end = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )

        }


        // The elvis makes a null schedule count as 0, and it binds tighter than the comparison, so
        // this reads (size ?: 0) > 1. A schedule with one entry, or none, hides the period row.
        if(installment.scheduleCupPayments?.size?:0 > 1) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {

                Text(
                    text = stringResource(R.string.nasia_period),
                    modifier = Modifier.padding(top = 16.dp, start = 20.dp),
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body2
                )

                Box(
                    modifier = Modifier
                        .padding(top = 30.dp,start = 4.dp, end = 4.dp)
                        .weight(1f)
                        .background(AlifTheme.colors.surface300, DottedShape(6.dp))
                        .height(1.dp)
                )

                // duration is printed as it is, followed by a space and the localized months word.
                Text(
                    text = "${installment.duration} " + stringResource(R.string.months),
                    modifier = Modifier.padding(top = 16.dp, end = 20.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )

            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {

            // Aligning the label and leader to the bottom keeps them level with the last line of a
            // multi-line goods value.
            Text(
                text = stringResource(R.string.nasia_goods),
                modifier = Modifier
                    .padding(top = 16.dp, start = 20.dp, end = 8.dp)
                    .align(Alignment.Bottom),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body2
            )

            // This leader spaces its dots 4dp apart, while the other rows use 6dp.
            Box(
                modifier = Modifier
                    .padding( top = 30.dp, start = 4.dp, end = 4.dp )
                    .weight(1f)
                    .align(Alignment.Bottom)
                    .background(AlifTheme.colors.surface300, DottedShape(4.dp))
                    .height(1.dp)
            )

            // Against the leader's weight of 1, weight(3f) gives this text three quarters of the
            // width left after the label, so long names wrap inside it. trimEnd removes the
            // newline that appendLine adds after the last name.
            Text(
                text = stringBuilder.toString().trimEnd(),
                modifier = Modifier
                    .padding(top = 16.dp, end = 20.dp)
                    .weight(3f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
                textAlign = TextAlign.End
            )
        }


        // The date value splits contractDate on "-" and shows the parts in reverse order: parts
        // [Y, M, D] render as "D <month name from Utils.setMonth> Y". The date needs at least
        // three parts, otherwise indexing date[2] throws.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = stringResource(R.string.nasia_date),
                modifier = Modifier.padding(top = 16.dp, start = 20.dp),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body2
            )

            Box(
                modifier = Modifier
                    .padding( top = 30.dp, start = 4.dp, end = 4.dp )
                    .weight(1f)
                    .background(AlifTheme.colors.surface300, DottedShape(6.dp))
                    .height(1.dp)
            )

            // Contract date comes as year-month-day
            Text(
                text = installment.contractDate!!.split("-").let { date -> "${date[2]} ${Utils.setMonth(date[1], context)} ${date[0]}" },
                modifier = Modifier.padding(top = 16.dp, end = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )

        }

    }
}
