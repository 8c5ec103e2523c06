/*
 * Fills the available space with a column whose only child is a settings-icon button at the
 * top-start corner. Taps are forwarded unchanged to the caller's onClick.
 */
package tj.alif.mobi.showqr.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R

@Composable
fun OpenWithOutCameraPermission(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // alpha(1f) keeps the button fully opaque, so the modifier has no visual effect.
        IconButton(
            onClick = onClick,
            modifier = Modifier.alpha(1f)
        ) {
            // The 8dp padding around the 32dp icon gives a 48dp drawn area, tinted with the
            // theme's icon color.
            Icon (
                painter = painterResource(R.drawable.ic_settings),
                contentDescription = "",
                modifier = Modifier
                    .padding(8.dp)
                    .size(32.dp),
                tint = AlifTheme.colors.icon
            )
        }
    }
}
