/*
 * Draws a rounded, tappable filter chip that shows a category name followed by one icon: a close
 * icon when isSelected is true and a down arrow otherwise. The caller owns the selection state and
 * the click handling, so the chip only reflects isSelected and passes each tap to onClick.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun CategoryFilterItem(
    name: String,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
    backColor: Color = AlifTheme.colors.special450,
    onClick: () -> Unit
) {
    // Clipping comes before background and clickable so that both the fill and the press ripple
    // follow the 20dp rounded corners.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(backColor)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text and icon share the basic500 colour, so they read as one control on any backColor.
        Text(text = name, modifier = Modifier.wrapContentWidth().padding(vertical = 6.dp, horizontal = 12.dp),
            color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2)
        // Both branches use the same content description and tint. Only the drawable changes with
        // selection.
        if (isSelected) {
            Image(
                painter = painterResource(id = R.drawable.ic_close_gray),
                contentDescription = "arrowDown",
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down_12),
                contentDescription = "arrowDown",
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )
        }

        // The trailing 10dp spacer keeps the icon off the chip's right edge, roughly matching the
        // text's 12dp inset on the left.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
