/*
 * Draws a clickable icon from a drawable resource, tinted with the theme's icon color, and sends
 * its clicks to OfficesDropDownIconClick.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun OfficesDropDownIcon(@DrawableRes icon: Int) {
    Icon(
        modifier = Modifier.clickable(
            onClick = ::OfficesDropDownIconClick
        ),
        painter = painterResource(id = icon),
        contentDescription = "",
        tint = AlifTheme.colors.icon
    )
}
