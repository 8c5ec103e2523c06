/*
 * Renders one installment application as a card with two rows. The top row shows the name from the
 * lowest-priced item and, when there are several items, a count of the others. The bottom row
 * shows the status text, colored by its key, and the total of all item prices formatted as
 * currency. Every value is read directly from the ApplicationsData argument. Null items, prices or
 * status fall back to empty text or zero, so the card still draws for incomplete data.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.ApplicationsData

@Composable
fun ApplicationItem(installmentApplication: ApplicationsData) {
    // The context is captured during composition because Utils.currencyFormatter needs it when the
    // price text is built below.
    val context = LocalContext.current

    val backgroundColor = AlifTheme.colors.surface500

    // The padding has no bottom edge, so cards stacked in a list are separated only by each card's
    // 8.dp top padding.
    Card(
        backgroundColor = backgroundColor,
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Name of the cheapest item in the application
            val goodName = installmentApplication.items?.minByOrNull { it.price ?: 0L }?.good_name?.trim() ?: ""
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // With two or more items, the name's weight of 6 and the counter's weight of 2
                // split the row 3:1. With exactly one item, the name is the only weighted child
                // and takes the whole row. With no items, the name is not weighted and the
                // goodName fallback leaves it empty. Because a null price counts as 0 when picking
                // the lowest price, an item without a price wins over any item with a positive
                // price.
                Text(
                    modifier = if (0 < (installmentApplication.items?.size ?: 0)) {
                        Modifier
                            .fillMaxWidth()
                            .weight(6f)
                    } else {
                        Modifier.fillMaxWidth()
                    },
                    text = goodName,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The counter shows only with at least two items. It is the resource string, a
                // space, then the size minus one, so three items give a trailing " 2".
                if (1 < (installmentApplication.items?.size ?: 0)) {
                    Text(
                        text = stringResource(id = R.string.nasia_more) + " " + ((installmentApplication.items?.size
                            ?: 0) - 1),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body1,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(2f)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp, top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A null status gives empty text. Keys outside the five listed, including a null
                // key, use basic500.
                Text(
                    text = installmentApplication.status?.body ?: "",
                    color = when(installmentApplication.status?.key){
                        "APPROVED" -> AlifTheme.colors.primary500
                        "COMPLETED" -> AlifTheme.colors.primary500
                        "REJECTED" -> AlifTheme.colors.error
                        "CANCELLED" -> AlifTheme.colors.error
                        "REVIEWING" -> AlifTheme.colors.shop
                        else -> AlifTheme.colors.basic500
                    },
                    style = AlifTheme.typography.body3
                )
                // Prices are summed with null treated as 0, then divided by 100 using Long integer
                // division, which drops any remainder. For example, prices 12345 and 500 sum to
                // 12845, which becomes "128". Null items produce "0".
                Text(
                    text = Utils.currencyFormatter(
                        context,
                        ((installmentApplication.items?.sumOf { it.price ?: 0L }?.div(100) ?: 0L).toString()),
                        SettingsHelper.getWalletCurrency()
                    ),
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body3,
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}
