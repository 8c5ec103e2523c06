/*
 * Renders, inside an animated-visibility scope, a flat card with rounded corners that holds the
 * support section, and passes the three click callbacks through unchanged. The class itself is the
 * composable lambda, so an instance can be passed wherever a content block with an
 * AnimatedVisibilityScope receiver is expected.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.support.SupportSection

@OptIn(ExperimentalAnimationApi::class)
class PaymentCardContent(
    private val onCallClickListener: () -> Unit,
    private val onChatClickListener: () -> Unit,
    private val onTelegramClickListener: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        // Zero elevation gives a flat card; 16dp horizontal and 12dp bottom padding inset it from
        // its container's edges.
        Card(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = 0.dp,
        ) {
            SupportSection(
                onCallClickListener = onCallClickListener,
                onChatClickListener = onChatClickListener,
                onTelegramClickListener = onTelegramClickListener
            )
        }
    }
}
