/*
 * Builds a payment-conditions summary from a BmlConditionData and the entered amount, then shows
 * it as a lazy list inside a dashed, rounded border. Rows go in a fixed order: provider, category,
 * commission, then total. A per-period row is slotted in before the total when the first condition
 * is not daily. Only the first entry of data.conditions is ever read, and money values pass
 * through Utils.currencyFormatter with the wallet currency from SettingsHelper.
 */
package tj.alif.mobi.uz.payment.presentation.screens.condition

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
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
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.bml.ConditionItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.data.model.BmlConditionData

@Composable
fun PaymentConditionSection(
    data: BmlConditionData,
    amount: String,
    context: Context,
) {
    // Dash intervals and width are in pixels, not dp: 10 px drawn, then 10 px skipped.
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(10f, 10f),
            phase = 0f
        )
    )

    val conditionItems = buildList {
        add(ConditionItem(R.string.provider, data.legalName.orEmpty()))
        add(ConditionItem(R.string.bml_provider_category, data.info?.categoryName.orEmpty()))
        // The value ends in "%", and that suffix is what later gives this row the primary color.
        add(ConditionItem(R.string.commission, "${data.conditions?.firstOrNull()?.commission}%"))
        add(
            ConditionItem(
                R.string.salom_conditions_total_amount,
                Utils.currencyFormatter(
                    context,
                    Utils.removeTailZeros(amount),
                    SettingsHelper.walletCurrency.orEmpty(),
                )
            )
        )
        // Every duration type except "daily" gets a per-period row; no such row is added when
        // there are no conditions.
        if (data.conditions?.firstOrNull()?.let { it.durationType != "daily" } == true)
            add(
                3, // inserted right before the total amount row
                ConditionItem(
                    R.string.salom_label_2,
                    Utils.currencyFormatter(
                        context,
                        Utils.removeTailZeros(data.conditions?.first()?.let {
                            amount.toDouble() / it.duration
                        }.toString()),
                        SettingsHelper.walletCurrency.orEmpty(),
                    )
                )
            )
    }

    // drawBehind comes after padding, so the dashed border is drawn inside the padded bounds, 16dp
    // in from the outer edge.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(16.dp)
            .drawBehind {
                drawRoundRect(
                    color = Color(0xFFD0D7DE),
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
                // Rows are addressed by index into conditionItems, so the order built above is the
                // on-screen order.
                items(conditionItems.size) {
                    val item = conditionItems[it]
                    // Any value containing "%" gets primary500 and every other value gets
                    // basic500, so the color rule depends on value text, not on the row's key.
                    ConditionItem(
                        key = item.key,
                        value = item.value,
                        valueColor = if (item.value.contains("%"))
                            AlifTheme.colors.primary500
                        else AlifTheme.colors.basic500
                    )
                }
            }
        }
    }
}
