/*
 * Shows an indeterminate circular spinner in the theme's primary500 colour, with its size and
 * placement left entirely to the caller's modifier.
 */
package tj.alif.mobi.core.ui.components.progress_bars

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AlifBasicProgressBar(modifier: Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = AlifTheme.colors.primary500
    )
}
