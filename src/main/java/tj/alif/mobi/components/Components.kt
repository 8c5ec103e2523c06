/*
 * Shows a full-size loading state: a circular progress spinner centred on the theme's home
 * background, tinted by the given colour, which defaults to the theme's primary500.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ShowLoading(color: Color = AlifTheme.colors.primary500) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = color
        )
    }
}
