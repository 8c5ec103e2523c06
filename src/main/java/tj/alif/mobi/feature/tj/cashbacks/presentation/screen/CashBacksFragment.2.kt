package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.tabs.TabPosition
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.R

internal val serviceTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.service_title),
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.body2
    )
}

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close Icon",
        tint = AlifTheme.colors.basic500
    )
}

/**
 * Ignores the tab positions and draws nothing, so tabs get no indicator.
 */
internal val emptyTabIndicator: @Composable (List<TabPosition>) -> Unit = {
}

/**
 * Draws nothing, so no divider is shown.
 */
internal val emptyDivider: @Composable () -> Unit = {
}

/**
 * Top alignment is overridden per child: text and image both centre vertically, and SpaceBetween
 * pushes them to opposite edges.
 */
internal val mapCashbackInfo: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Start padding here and end padding on the image keep both 16 dp from the row edges.
        Text(
            text = stringResource(id = R.string.map_cashback_info),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )

        // Null contentDescription leaves this image unannounced by screen readers.
        Image(
            painter = painterResource(id = R.drawable.ic_location_big),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(end = 16.dp)
                .size(72.dp)
        )
    }
}
