/*
 * Draws a full-width placeholder block for news while content loads. A top-start aligned column
 * holds one shimmer item that is 128 dp tall, with rounded corners and a light gray background.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
fun NewsLoadingShimmer() {
    val modifier = Modifier
        .fillMaxWidth()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // RoundedCornerShape(16) takes an integer percent, so each corner rounds by 16 percent of
        // the shorter side. That is about 20 dp whenever the width exceeds 128 dp. Because clip
        // comes before background, the fill and the shimmer share the rounded shape.
        ShimmerEffectItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp)
                .clip(RoundedCornerShape(16))
                .background(Color.LightGray, RoundedCornerShape(16))
        )
    }
}
