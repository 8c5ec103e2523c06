/*
 * Stacks three horizontally scrolling rows of shimmer placeholders for the tooling preview: two
 * ServiceShimmer tiles, two MyHomeShimmer cards, then four StoriesShimmer circles, each row
 * preceded by a 32dp gap.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun ShimmerPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(Modifier.height(32.dp))
        // contentPadding insets the first and last items by 16dp inside the scrollable area; the
        // other rows repeat this.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            items(2) {
                ServiceShimmer()
            }
        }
        Spacer(Modifier.height(32.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            items(2) {
                MyHomeShimmer()
            }
        }
        Spacer(Modifier.height(32.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Four 84dp circles with no spacing total 336dp, or 368dp with the padding.
            items(4) {
                StoriesShimmer()
            }
        }

    }
}
