package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType

/**
 * Card of 328 by 84dp with 16dp corners. height repeats the 84dp height as a bare number, so
 * change both together.
 */
@Composable
fun MyHomeShimmer() {
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .width(328.dp)
            .height(84.dp),
        height = 84,
        shape = RoundedCornerShape(16.dp)
    )

}
