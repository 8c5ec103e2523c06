/*
 * Draws a tappable pill-shaped chip showing one line of title text on a faint tint of the theme's
 * primary color, and calls the caller's handler when tapped.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AttoFrequentItem(
    title: String = "", onClick: () -> Unit
) {


    // Clip comes first so the tinted background and the press ripple stay inside the 20dp rounded
    // shape, and clickable sits before padding so the padding counts as part of the tap area.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(20.dp))
        .background(AlifTheme.colors.primary400.copy(.16f))
        .clickable(onClick = onClick)
        .wrapContentWidth()
        .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {

        Text(
            text = title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.body3
        )
    }
}
