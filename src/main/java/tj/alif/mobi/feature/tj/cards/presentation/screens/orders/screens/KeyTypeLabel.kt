/*
 * Draws a single key-type label inside a row, using the theme's basic500 color and body2 text
 * style.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

private class KeyTypeLabel(
    private val label: String
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // The Text goes into whichever Row invokes this lambda, so that Row controls where the
        // label sits.
        Text(
            text = label,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
    }

}
