/*
 * Draws a rounded, clickable card for one transaction limit, with a header row holding a
 * monthly-limit icon and the caller's title and, below it, the limit's monthlyLeft amount in large
 * display type. The amount text is built in two steps: Utils.currencyFormatter formats monthlyLeft
 * with the limit's currency, then Utils.removeDiram receives that text together with the sign from
 * Utils.getCurrencySign for the same currency. Nothing is drawn when the limit is null.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * startPadding and endPadding feed only the card's outer horizontal padding, and onClick defaults
 * to a no-op, so the card still reacts to taps when none is given.
 */
@Composable
fun MonthLimitItemView(
    limit: TransactionLimitData?,
    title: String,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    onClick: () -> Unit = {},
) {
    // A null limit emits no composable at all, so the item then takes no space in its parent.
    limit?.let {

        // Padding comes before clickable, so the outer margin lies outside the touch area;
        // defaultMinSize asks for at least 230dp of width only where incoming constraints leave
        // the minimum open.
        Card(
            modifier = Modifier
                .padding(start = startPadding, end = endPadding, top = 4.dp, bottom = 4.dp)
                .clickable { onClick.invoke() }
                .defaultMinSize(minWidth = 230.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 0.dp,
        ) {
            // The Column's 16dp inner padding, the Row's 16dp bottom padding and the amount's 4dp
            // top padding set the vertical spacing between header and amount.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title overrides the Row's top alignment with CenterVertically, so it centres
                // against the 24dp icon plus its 4dp vertical padding.
                Row(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    //image
                    Image(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 4.dp)
                            .size(24.dp),
                        painter = painterResource(id = R.drawable.ic_tj_profile_limits_month),
                        contentDescription = ""
                    )
                    //title
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .align(Alignment.CenterVertically),
                        text = title,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3,
                    )
                }

                //limit number
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = Utils.removeDiram(Utils.currencyFormatter(LocalContext.current, it.monthlyLeft.toString(), it.currency),
                        Utils.getCurrencySign(LocalContext.current, it.currency)),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.display3,
                )
            }
        }
    }
}
