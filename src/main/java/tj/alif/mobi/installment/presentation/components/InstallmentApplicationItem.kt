/*
 * Draws one card that summarizes an installment application in two rows. The top row shows the
 * name of the lowest-priced item and, when there are several items, a count of the others. The
 * bottom row shows the status text in the colour from setStatusColor, with the summed item prices
 * on the right, formatted in the wallet currency.
 */
package tj.alif.mobi.installment.presentation.components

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
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.InstallmentApplication
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.applications.setStatusColor

@Composable
fun InstallmentApplicationItem(installmentApplication: InstallmentApplication) {
    // Read here, in the composable scope, because Utils.currencyFormatter further down needs a
    // Context and composition locals can only be read inside composition.
    val context = LocalContext.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = AlifTheme.colors.surface500
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // A null item list counts as zero items, so both branches below and the "more"
                // label work without null checks.
                val count = installmentApplication.items?.size ?: 0

                // Title is taken from the cheapest item
                val firstItemTitle =
                    installmentApplication.items?.minByOrNull { it.price ?: 0L }?.good_name?.trim() ?: ""
                // The weight lets the title share the row with the "more" label at 6:2, so the
                // title gets three quarters of the width. When it is the only weighted child, it
                // takes the whole row.
                if (count > 0) {
                    Text(
                        text = firstItemTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(6f),
                        color = AlifTheme.colors.basic500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AlifTheme.typography.body1
                    )
                } else {
                    // Reached only when there are no items, and then firstItemTitle is the empty
                    // string.
                    Text(
                        text = firstItemTitle,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AlifTheme.colors.basic500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AlifTheme.typography.body1
                    )
                }
                // Shows the number of items beyond the titled one: three items give the resource
                // text followed by " 2".
                if (count > 1) {
                    Text(
                        text = stringResource(id = R.string.nasia_more) + " ${count - 1}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(2f),
                        color = AlifTheme.colors.basic200,
                        textAlign = TextAlign.End,
                        style = AlifTheme.typography.body1
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, end = 20.dp, top = 4.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A missing status gives empty text and falls back to the surface300 colour.
                Text(
                    text = installmentApplication.status?.body.orEmpty(),
                    color = installmentApplication.status?.setStatusColor() ?: AlifTheme.colors.surface300,
                    style = AlifTheme.typography.body3
                )
                // Null prices add 0. The total is divided by 100 using Long integer division, so a
                // sum of 12345 is passed as "123" and the remainder is dropped before formatting.
                Text(
                    text = Utils.currencyFormatter(
                        context,
                        (installmentApplication.items?.sumOf { it.price ?: 0L }?.div(100) ?: 0L).toString(),
                        SettingsHelper.getWalletCurrency()
                    ),
                    modifier = Modifier.padding(start = 16.dp),
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
