/*
 * Shows a loading placeholder for a file upload section: a column that fills the available space,
 * starting with a 16dp gap and followed by six full-width shimmer cards. Each card is 120dp tall,
 * has rounded corners and uses the theme's surface400 color.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun UploadFileLoadingSection() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(Modifier.height(16.dp))
        // Each card takes 120dp plus 16dp of vertical padding, so the six cards need 816dp below
        // the 16dp top gap.
        repeat(6) {
            // Padding comes before clip and background, so the insets stay outside the colored
            // shape. Adjacent cards therefore show 16dp of space between them, and clip before
            // background keeps the fill inside the rounded corners.
            ShimmerEffectItem(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AlifTheme.colors.surface400)
                    .fillMaxWidth()
                    .height(120.dp)
            )
        }
    }
}
