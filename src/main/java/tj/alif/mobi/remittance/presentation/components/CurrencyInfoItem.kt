/*
 * Shows a centred row with a title and, after an 8dp gap, a small round info button that calls
 * onClick when tapped. The text and the button's fill both use the theme's basic300 colour.
 */
package tj.alif.mobi.remittance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.remittance.R

@Composable
fun CurrencyInfoItem(
    title: String,
    onClick : () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.width(8.dp))
        // clip comes before background and clickable, so both the fill and the touch area are cut
        // to the circle. size(16.dp) comes last but still sets the box to 16dp, and the icon
        // inside is held within that size.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(AlifTheme.colors.basic300)
                .clickable(
                    onClick = onClick
                )
                .size(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // With contentDescription null, accessibility services skip this icon, so it adds no
            // spoken label to the button.
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                tint = AlifTheme.colors.former
            )
        }
    }
}
