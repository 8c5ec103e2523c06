/*
 * Draws a fixed onboarding preview card: a top row with a round electricity icon, a label and a
 * balance block, and below it a payment heading, an amount hint and a thin divider. It takes no
 * parameters and holds no state, so there is no input to handle and no callback to wire. Its
 * colours and type come from AlifTheme, and its text comes from string resources except the
 * amount, which is a literal.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

@Composable
fun OnboardingPaymentSection() {
    // The card is 160dp tall with content centred vertically: the row takes 52dp and the lower
    // column 52dp plus 32dp padding, so 136dp is used and about 12dp is left above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .background(
                AlifTheme.colors.surface400,
                RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This 14dp inset mirrors the trailing spacer at the end of the row, so the icon and
            // the balance sit the same distance from the card's edges.
            Spacer(modifier = Modifier.width(14.dp))
            // RoundedCornerShape(50) means 50 percent corners, which turns the 36dp square
            // background into a circle behind the centred icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        AlifTheme.colors.primary400,
                        RoundedCornerShape(50)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_electricity),
                    contentDescription = "electricityIcon",
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The weights split the width left after the fixed parts (14 + 36 + 10 + 14 = 74dp) in
            // a 6:3 ratio. For example, a 360dp row leaves 286dp, giving the label about 191dp and
            // the balance column about 95dp.
            Text(
                text = stringResource(R.string.myhome_electricity),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body1,
                modifier = Modifier.weight(0.6f)
            )
            Column(
                modifier = Modifier.weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text fills the column and is end-aligned, so its right edge lines up with
                // the amount row below, which is arranged to End.
                Text(
                    text = stringResource(R.string.fav_balance),
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic200,
                    textAlign = TextAlign.End,
                    style = AlifTheme.typography.body3
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The trailing space in the literal is the only gap between the amount and the
                    // currency text that follows it.
                    Text(
                        text = "24 890 ",
                        modifier = Modifier.wrapContentWidth(),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body1
                    )
                    Text(
                        text = stringResource(id = R.string.currency_uzs),
                        modifier = Modifier.wrapContentWidth(),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body1
                    )
                }
            }
            Spacer(modifier = Modifier.width(14.dp))
        }
        // Padding comes before height here, so the 16dp is added outside the 52dp box. That leaves
        // 52dp for both texts, the spacers and the divider.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(52.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.payment),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.myHome_enter_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The 1dp divider closes the lower block under the amount hint and spans the padded
            // width, not the full card.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.surface300,
                thickness = 1.dp
            )
        }
    }
}
