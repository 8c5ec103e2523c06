/*
 * Draws one selectable entry of a list as a rounded, full-width row with text and, when selected,
 * a check icon at its end. The outer Box always keeps the plain theme background, while the inner
 * Row takes the highlight colour, so only the rounded row inside the 8dp side gutters changes
 * colour on selection. Taps on the Row and on the Text both go to the same onClick, so the caller
 * decides what selection means and passes isSelected back in.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun ActivityAreaItem(text: String, isSelected: Boolean = false, onClick: () -> Unit) {
    // Applied only to the inner Row below; the outer Box paints plain background so the padding
    // gutters never highlight.
    val backgroundColor = if (isSelected) AlifTheme.colors.primary400 else AlifTheme.colors.background
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.background)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) lets the text take all width left after the spacers and icon, which
            // pushes the check icon to the row's end; padding follows clickable, so the 16dp inset
            // is part of the text's tap area.
            Text(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .weight(1f)
                    .padding(16.dp),
                text = text,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            // When not selected, neither the icon nor the trailing 16dp spacer is emitted, so the
            // text runs to the row's edge.
            if (isSelected) {
                Image(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = "selectedIcon",
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
