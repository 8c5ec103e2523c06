/*
 * Builds a bordered card that lists the terms of a payment without a bill: provider, category,
 * commission, total amount and, unless the condition is daily, a per-period amount. Values are
 * read from the payload and the amount string into a list of rows, then each row is drawn inside a
 * dashed rounded frame. Rows whose value contains a percent sign get the primary color.
 */
package tj.alif.mobi.core.ui.components.bml

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.common.ConditionItem
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ConditionContent(
    noBillingPayload: NoBillingPayload,
    amount: String,
    context: Context,
) {
    val greyColor = Color(0xFFD0D7DE)
    // Dash and gap are both 10 px, so the border alternates 10 px of line with 10 px of space, and
    // the line is 2 px wide.
    val dashLine = 10f
    val lineWidth = 2f
    val stroke = Stroke(
        width = lineWidth,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLine, dashLine), 0f)
    )
    val provider = noBillingPayload.legalName
    val category = noBillingPayload.merchantInfo?.categoryName
    // Only the first condition is used. A null list leaves condition null, but an empty list makes
    // first() throw.
    val condition = noBillingPayload.condition?.first()
    val commissionAmount = condition?.commission

    val list = mutableListOf(
        ConditionItem(R.string.provider, provider ?: ""),
        ConditionItem(R.string.bml_provider_category, category ?: ""),
        ConditionItem(R.string.commission, "$commissionAmount%"),
        ConditionItem(
            R.string.salom_conditions_total_amount,
            Utils.currencyFormatter(
                context = context,
                amount = Utils.removeTailZeros(amount),
                currencyCode = SettingsHelper.getWalletCurrency() ?: ""
            )
        )
    )

    // A null condition also passes this check, because null is not equal to "daily".
    if (condition?.durationType != "daily") {
        val salomAmounts = condition?.duration?.let { amount.toDouble() / it }
        // Index 3 puts this row just before the total amount row, which was added last.
        list.add(
            3, ConditionItem(
                R.string.salom_label_2, Utils.currencyFormatter(
                    context = context, amount = Utils.removeTailZeros(salomAmounts.toString()),
                    currencyCode = SettingsHelper.getWalletCurrency() ?: ""
                )
            ),
        )
    }
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(16.dp)
            .drawBehind {

                // The frame is drawn behind the content after the outer 16 dp padding, and the 8
                // dp radius is converted to pixels for this density.
                drawRoundRect(
                    color = greyColor,
                    style = stroke,
                    cornerRadius = CornerRadius(8.dp.toPx())
                )
            },
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn {
                items(list) {
                    // Any value containing "%" is highlighted, not only the commission row.
                    val color =
                        if (it.value.contains("%")) AlifTheme.colors.primary500 else AlifTheme.colors.basic500
                    ConditionItem(
                        key = it.key,
                        value = it.value,
                        valueColor = color
                    )
                }
            }
        }
    }
}
