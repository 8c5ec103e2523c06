/*
 * Draws a 70dp-tall placeholder row of ShimmerEffectItem blocks: a round block on the left and two
 * text-like bars stacked in a column that fills the rest of the row. The composable takes no
 * parameters, and every block uses the theme's backgroundHome color.
 */
package tj.alif.mobi.myhome.presentation.component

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FavoriteLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // RoundedCornerShape(50) means 50 percent corners, so the 50dp square is clipped to a
        // circle.
        ShimmerEffectItem(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(50))
                .background(
                    color = AlifTheme.colors.backgroundHome
                )
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Inside a Row, fillMaxWidth takes only the width left after the 16dp gap, the 50dp circle
        // and the 10dp gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding comes before fillMaxWidth, clip and background, so the bar ends 50dp
            // short of the right edge and its 10dp top padding stays uncolored.
            ShimmerEffectItem(
                modifier = Modifier
                    .padding(top = 10.dp, end = 50.dp)
                    .fillMaxWidth()
                    .height(14.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = AlifTheme.colors.backgroundHome)
            )
            Spacer(modifier = Modifier.height(12.dp))
            ShimmerEffectItem(
                modifier = Modifier
                    .width(140.dp)
                    .height(14.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = AlifTheme.colors.backgroundHome)
            )
            // The content stacks to 10 + 14 + 12 + 14 + 10 = 60dp, and centering it in the 70dp
            // row leaves 5dp above and below.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
