/*
 * Draws a fixed onboarding card with two rounded rows, each an icon followed by a label above an
 * amount line. The card is a 160dp rounded surface that centers its children vertically, with
 * colors and text styles from AlifTheme and strings from app resources. It takes no parameters and
 * reads no state, so every composition draws the same content.
 */
package tj.alif.mobi.myhome.presentation.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

/**
 * Height budget: the first row takes 52dp plus 16dp top and bottom padding (84dp) and the second
 * takes 52dp plus 16dp bottom padding (68dp), so 152dp of the 160dp card is used and centering
 * leaves 4dp above and below.
 */
@Composable
fun OnBoardingCashBackSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface400),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before height, so the 52dp is the row's own height inside the padding, and
        // the clip after it rounds only that inner area.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(52.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AlifTheme.colors.primary400),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 14dp gap, 20dp icon and 10dp gap put the text column 44dp from the row's start edge.
            Spacer(Modifier.width(14.dp))
            Image(
                painter = painterResource(R.drawable.ic_limits),
                contentDescription = "electricityIcon",
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(10.dp))
            // The amount line joins a plus sign, the figure and this currency string with spaces,
            // giving "+ 128 500 " followed by the resource text.
            val currency = stringResource(R.string.currency_uzs)
            // Filling the remaining width and the full 52dp row height lets the centered
            // arrangement stack label and amount in the row's vertical middle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.myhome_cashback_free_transfers),
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3,
                )
                Text(
                    text = "+ " + "128 500" + " " + currency,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2,
                )
            }
        }
        // With no top padding, the first row's 16dp bottom padding is the only gap between the
        // rows; the shape goes to background rather than clip, so only the fill is rounded.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(AlifTheme.colors.primary400, RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(14.dp))
            Image(
                painter = painterResource(R.drawable.ic_free_limits),
                contentDescription = "electricityIcon",
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(10.dp))
            val currency = stringResource(R.string.currency_uzs)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.cashback),
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3,
                )
                // Built like the first row's amount line, with the figure 676.
                Text(
                    text = "+ " + "676" + " " + currency,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2,
                )
            }
        }


    }
}
