/*
 * Draws a loading placeholder: a horizontally scrollable row of three shimmering rounded cards,
 * each 200 by 90 dp, with spacers between them.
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
fun MyHomeLoading() {
    // The number of placeholder cards is fixed and does not depend on how many items later arrive.
    val numberOfRows = 3

    // horizontalScroll comes before padding, so the 16dp side padding scrolls with the cards
    // instead of staying pinned to the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 10.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With three cards the content is 3 × 200 + 3 × 16 = 648dp wide, plus 32dp of padding.
        repeat(numberOfRows) {
            ShimmerEffectItem(
                modifier = Modifier
                    .width(200.dp)
                    .height(90.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AlifTheme.colors.search)
            )
            // A spacer follows every card, including the last, so the row ends with a 16dp gap
            // before the end padding.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
