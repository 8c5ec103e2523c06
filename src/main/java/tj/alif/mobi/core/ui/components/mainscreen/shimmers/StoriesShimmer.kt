package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType

/**
 * 84dp square given CircleShape. height repeats the 84dp side, so change both together.
 */
@Composable
fun StoriesShimmer() {
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier.size(84.dp),
        height = 84,
        shape = CircleShape
    )
}
