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
 * Tall tile of 104 by 136dp. height repeats the 136dp height as a bare number, so keep the two
 * in step.
 */
@Composable
fun ServiceShimmer() {

    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .width(104.dp)
            .height(136.dp),
        height = 136,
        shape = RoundedCornerShape(16.dp)
    )
}
