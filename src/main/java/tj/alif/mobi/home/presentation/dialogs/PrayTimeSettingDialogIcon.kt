/*
 * Draws the close drawable as an icon, tinted with the theme's basic300 color.
 */
package tj.alif.mobi.home.presentation.dialogs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R

@Composable
internal fun PrayTimeSettingDialogIcon() {
    Image(
        painter = painterResource(
            id = R.drawable.ic_close,
        ),
        contentDescription = "",
        colorFilter = ColorFilter.tint(
            color = AlifTheme.colors.basic300,
        ),
    )
}
