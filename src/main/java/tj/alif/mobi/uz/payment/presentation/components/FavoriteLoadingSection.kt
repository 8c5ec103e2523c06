/*
 * Draws a loading placeholder: a horizontally scrollable row of six fixed-size shimmer cards with
 * rounded corners, spaced apart and taking no input or state.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FavoriteLoadingSection() {
    // horizontalScroll comes before padding, so the 16dp side padding belongs to the scrolled
    // content and moves with the cards rather than staying fixed at the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Six cards of 104dp plus six 16dp spacers make 720dp of content, plus 32dp of side
        // padding, giving 752dp, so on narrower screens the row overflows and has to scroll.
        repeat(6) {
            ShimmerEffectItem(
                modifier = Modifier
                    .width(104.dp)
                    .height(136.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AlifTheme.colors.search)
            )
            // A spacer follows every card, including the last, so the row ends with 16dp of gap
            // plus the 16dp end padding.
            Spacer(Modifier.width(16.dp))
        }
    }
}
