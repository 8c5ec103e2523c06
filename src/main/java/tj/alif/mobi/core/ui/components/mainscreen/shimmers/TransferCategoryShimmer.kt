/*
 * Draws a loading placeholder for a transfer category row: a circular block stands in for an icon
 * and two rounded bars of unequal length stand in for text lines. Each block is a
 * ShimmerEffectItem on a light gray background, and the composable takes no parameters.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem

@Composable
fun TransferCategoryShimmer() {
    // spacedBy adds 16dp between every pair of children, so the leading 10dp spacer puts 26dp
    // before the circle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(10.dp))

        // RoundedCornerShape(50) means 50 percent corners, which turns the 45dp square into a full
        // circle.
        ShimmerEffectItem(
            modifier = Modifier
                .size(45.dp)
                .background(Color.LightGray, RoundedCornerShape(50))
        )

        // As the only weighted child, this column takes all width left after the spacer, circle
        // and gaps, whatever the 0.7 value.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .height(60.dp)
                .padding(top = 10.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // width(320.dp) is held to the column's incoming constraints, so on narrow screens the
            // bar shrinks to fit; clip comes before background so the gray fill has rounded
            // corners.
            ShimmerEffectItem(
                modifier = Modifier
                    .width(320.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.LightGray)
            )
            Spacer(modifier = Modifier.height(12.dp))
            ShimmerEffectItem(
                modifier = Modifier
                    .width(160.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.LightGray))
        }
    }
}
