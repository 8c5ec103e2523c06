/*
 * Draws up to two pill-shaped badges stacked at the start edge: a promotion label on the primary
 * colour and, below it, a discount percentage on the error colour. Each badge is left out when its
 * value is empty, so the column can render nothing at all.
 */
package tj.alif.mobi.core.ui.components.alifshop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PromotionAndPercent(promotion: String, discount: Int?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty promotion also drops the spacer below it, so the discount badge then sits at
        // the top with no gap.
        if (promotion.isNotEmpty()) {
            // wrapContentWidth keeps the badge as wide as its text inside the full-width column.
            // The background is applied before the padding, so the padding sits inside the
            // coloured shape with its 40.dp corners.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(
                        AlifTheme.colors.primary500,
                        RoundedCornerShape(40.dp)
                    )
                    .padding(
                        horizontal = 6.dp,
                        vertical = 2.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = promotion,
                    style = AlifTheme.typography.tiny1,
                    color = Color.White
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
        }
        // Null and zero both hide the badge. For example, 15 renders "15%" and -5 renders "-5%".
        if (discount != 0 && discount != null) {
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(
                        AlifTheme.colors.error,
                        RoundedCornerShape(40.dp)
                    )
                    .padding(
                        horizontal = 6.dp,
                        vertical = 2.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "$discount%",
                    style = AlifTheme.typography.tiny1,
                    color = Color.White
                )
            }
        }
    }
}
