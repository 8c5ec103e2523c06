/*
 * Draws a rounded, pill-shaped shop chip that shows a remote icon and a text label, and passes
 * taps to the caller's onClick. Selection changes the fill and text colors and adds an outline.
 * The outer Box draws the outline, and the inner Row clips, fills and handles clicks.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ShopHeaderItem(isSelected: Boolean, text: String, icon: String, onClick: () -> Unit = {}) {
    // The outline goes on the outer Box, so it wraps the clipped pill. When the chip is not
    // selected, a plain Modifier means no outline at all.
    Box(
        modifier = if (isSelected) Modifier.border(
            BorderStroke(
                1.dp, AlifTheme.colors.primary500
            ), RoundedCornerShape(24.dp)
        ) else Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before background and clickable, so the fill and the click ripple stay inside
        // the 24.dp corners. Padding comes last, so the whole padded area responds to taps.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(if (isSelected) AlifTheme.colors.primary400 else AlifTheme.colors.surface500)
                .clickable(onClick = onClick)
                .padding(start = 12.dp, top = 8.dp, end = 18.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon URL is also the disk cache key, so items that share a URL share one cached
            // image. The tint stays primary500 whether or not the chip is selected.
            AsyncImage(
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(icon)
                    .diskCacheKey(icon)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build(),
                modifier = Modifier.size(26.dp),
                contentDescription = "",
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
            )

            Spacer(modifier = Modifier.size(6.dp))

            // Of the chip's content, only the label color follows the selection.
            Text(
                text = text,
                color = if (isSelected) AlifTheme.colors.primary500 else AlifTheme.colors.basic300,
                style = AlifTheme.typography.body1
            )
        }
    }
}
