package tj.alif.mobi.core.ui.components.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Close icon drawable stretched to fill its slot and then inset by 10dp on every side. The theme's
 * basic500 tint overrides the drawable's own colours.
 */
internal val searchBarCloseIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.close_icon),
        contentDescription = "search",
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
    )
}
