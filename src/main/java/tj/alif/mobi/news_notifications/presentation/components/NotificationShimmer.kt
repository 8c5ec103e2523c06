/*
 * Loading placeholder for the notification list: three full-width shimmer blocks of different
 * heights, stacked with 16dp gaps. The uneven heights suggest cards of varying length. Each block
 * passes the same light gray, rounded shape to both clip and background.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem

@Composable
fun NotificationShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // RoundedCornerShape(16) takes a percent, not dp, so the radius is 16% of the block's
        // shorter side. On a 360dp-wide screen this block's shorter side is 219dp, which gives a
        // radius of about 35dp.
        ShimmerEffectItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(219.dp)
                .clip(RoundedCornerShape(16))
                .background(Color.LightGray, RoundedCornerShape(16))
        )
        Spacer(Modifier.height(16.dp))

        // At 128dp tall, the same 16% gives a radius of about 20dp, so these corners look tighter
        // than the first block's.
        ShimmerEffectItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp)
                .clip(RoundedCornerShape(16))
                .background(Color.LightGray, RoundedCornerShape(16))
        )
        Spacer(Modifier.height(16.dp))

        ShimmerEffectItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(179.dp)
                .clip(RoundedCornerShape(16))
                .background(Color.LightGray, RoundedCornerShape(16))
        )
        // This trailing spacer also adds 16dp after the last block, making the column 219 + 128 +
        // 179 + 3 × 16 = 574dp tall.
        Spacer(Modifier.height(16.dp))
    }
}
