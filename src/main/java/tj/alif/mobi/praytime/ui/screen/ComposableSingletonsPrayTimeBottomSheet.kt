package tj.alif.mobi.praytime.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

// Placeholder row shown while the bottom sheet content is loading
internal val bottomSheetShimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerEffectItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(24.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color = AlifTheme.colors.primary400)
    )
    Spacer(Modifier.height(8.dp))
}
