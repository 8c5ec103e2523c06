/*
 * Draws the filled back-arrow icon tinted with the theme's basic500 colour. Its content
 * description is the literal text "backIcon", which accessibility services read out as written.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object CardAllScreenBackIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = AlifTheme.colors.basic500
        )
    }
}
