/*
 * Holds a composable lambda that draws a fixed placeholder version of the main balance block,
 * stacked top to bottom inside 16 dp side padding: a localized label, a balance placeholder with a
 * trailing arrow icon, a divider and a bottom card placeholder. It takes no parameters and reads
 * colors and typography only from AlifTheme, so it fits any slot that expects a @Composable () ->
 * Unit.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ObjectLiteralToLambda")
internal val mainBlockShimmerContent: @Composable () -> Unit = { Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
        .wrapContentHeight()
        .wrapContentWidth()
        .padding(horizontal = 16.dp)
) {
    // The inner column fills the width and aligns to Start, so the label and balance row line up
    // on the left edge instead of being centered by the outer column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(top = 16.dp, bottom = 12.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.total_balance), modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300, maxLines = 1, style = AlifTheme.typography.body3
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The 6 dp vertical padding gives the row extra height around the balance placeholder and
        // the 32 dp arrow.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxWidth()
        ) {
            BalanceShimmer()
            // weight(1f) gives this Box all the row width left after BalanceShimmer, and BottomEnd
            // pushes the arrow to the far right of the row.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Modifier order matters here: the icon is clipped to a 32 dp rounded square, then
                // 4 dp padding leaves 24 dp for the drawn arrow, and the null contentDescription
                // makes accessibility services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_down), contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(32.dp)
                        .padding(4.dp),
                    alignment = Alignment.BottomEnd, colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
                )
            }
        }
    }
    // The divider separates the balance section from the card placeholder, with a 12 dp gap below
    // it and 16 dp after the card.
    Divider()
    Spacer(modifier = Modifier.height(12.dp))
    MainBottomCardItemShimmer()
    Spacer(modifier = Modifier.height(16.dp))
} }
