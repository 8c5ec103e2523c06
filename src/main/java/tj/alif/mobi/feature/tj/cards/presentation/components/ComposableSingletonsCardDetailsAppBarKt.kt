/*
 * Holds one shared composable that draws the back icon from the feature's drawables, clipped to 12
 * dp rounded corners. Keeping it as a field lets every caller reuse the same lambda instance
 * instead of building a new one.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.feature.tj.cards.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCardDetailsAppBarKt {

    /**
     * Color.Unspecified leaves the drawable in its own colours instead of tinting it with the
     * current content colour.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.clip(RoundedCornerShape(12.dp)),
            tint = Color.Unspecified,
        )
    }
}
