/*
 * Draws a rounded, primary-coloured tappable box with a centred right-arrow icon; the caller's
 * modifier is applied first, ahead of the clip, background and click handling.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun AllButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Clipping before clickable keeps the press ripple inside the 20 dp corners; padding from the
    // caller's modifier falls outside the clipped area.
    Box(
        modifier = modifier.clip(RoundedCornerShape(20.dp))
            .background(AlifTheme.colors.primary500, shape = RoundedCornerShape(20.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ){
        // With no size in the caller's modifier, this 32 dp icon sets the box's size.
        Icon(
            painter = painterResource(R.drawable.ic_to_right),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = AlifTheme.colors.former
        )
    }
}
