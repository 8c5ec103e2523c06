/*
 * Draws a fixed, non-interactive card with two rows, one for electricity and one for natural gas,
 * each showing a round icon, a label, an amount and a currency. The two rows are built from the
 * same layout, so a change to one usually has to be made to the other to keep them aligned. All
 * values come from theme colors, string and drawable resources, or literal text, so nothing here
 * reacts to state.
 */
package tj.alif.mobi.myhome.presentation.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

@Composable
fun OnBoardingBalanceSection() {
    // The card is 160dp tall and the two rows take 2 × 52 = 104dp, so vertical centering leaves
    // 28dp of empty card above and below them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .background(AlifTheme.colors.surface400, shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Horizontally the row is 14dp padding, a 36dp icon, a 10dp gap, a stretching label, the
        // amount, the currency and a closing 14dp, so the label starts 60dp from the card's left
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This matches the 14dp spacer at the end of the row, so the left and right insets are
            // equal.
            Spacer(modifier = Modifier.width(14.dp))
            // RoundedCornerShape(50) means 50 percent corners, which turns the 36dp square into a
            // circle behind the icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        color = AlifTheme.colors.primary400,
                        shape = RoundedCornerShape(50)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_electricity),
                    contentDescription = "electricityIcon"
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The label is the only weighted child, so it takes all the width left after the other
            // children are measured. This pushes the amount and currency to the right edge,
            // whatever the 0.6 value is.
            Text(
                text = stringResource(id = R.string.myhome_electricity),
                modifier = Modifier.weight(0.6f),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body1,
            )
            // The trailing space inside the literal separates the number from the currency text
            // beside it.
            Text(
                text = "24 890 ",
                modifier = Modifier.wrapContentWidth(),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1,
            )
            Text(
                text = stringResource(id = R.string.currency_uzs),
                modifier = Modifier.wrapContentWidth(),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1,
            )
            Spacer(modifier = Modifier.width(14.dp))
        }
        // Mirrors the electricity row above with the same sizes and spacing. Only the icon, label
        // and amount differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Spacer(modifier = Modifier.width(14.dp))
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        color = AlifTheme.colors.primary400,
                        shape = RoundedCornerShape(50)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_gaz),
                    contentDescription = "gasIcon"
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Like the electricity label, this weighted text keeps the gas amount aligned at the
            // right edge.
            Text(
                text = stringResource(id = R.string.myhome_natural_gaz),
                modifier = Modifier.weight(0.6f),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body1,
            )
            Text(
                text = "3 650 ",
                modifier = Modifier.wrapContentWidth(),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1,
            )
            // Both rows use the same currency resource, so changing it affects both amounts.
            Text(
                text = stringResource(id = R.string.currency_uzs),
                modifier = Modifier.wrapContentWidth(),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1,
            )
            Spacer(modifier = Modifier.width(14.dp))
        }
    }
}
