/*
 * Maps each InfoBlockType to the theme background colour and drawable resource id an info banner
 * uses. Both when blocks cover every enum entry, so adding a type means adding a branch to each.
 */
package tj.alif.mobi.core.ui.components.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class InfoBannerSettings(
    private val type: InfoBlockType
) {

    @Composable
    fun backgroundColor(): Color = when (type) {
        InfoBlockType.Default -> AlifTheme.colors.surface400
        InfoBlockType.Warning -> AlifTheme.colors.note
        InfoBlockType.Success -> AlifTheme.colors.primary400
    }

    @Composable
    fun infoIcon(): Int = when (type) {
        InfoBlockType.Default -> R.drawable.ic_info_last
        InfoBlockType.Warning -> R.drawable.ic_alif_notification
        InfoBlockType.Success -> R.drawable.ic_alif_primary
    }
}
