/*
 * Draws a tappable support shortcut: a round coloured badge holding a tinted icon, with a text
 * label centred beneath it. The whole column is clickable, so a tap on the badge, the gap or the
 * label runs the same callback.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * icon is passed straight to painterResource, so it must be a drawable resource id; click takes no
 * arguments, so the caller decides which support action it triggers.
 */
@Composable
internal fun SupportItem(icon: Int, label: String, click: () -> Unit) {
    // wrapContentSize comes before clickable, so the touch area is only as large as the badge plus
    // label rather than the space the parent offers.
    Column(
        modifier = Modifier.wrapContentSize().clickable(onClick = click),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // RoundedCornerShape(50) means 50 percent of each side, so the 52 by 52 dp square is drawn
        // as a full circle.
        Box(
            modifier = Modifier
                .size(52.dp)
                .background(AlifTheme.colors.primary500, RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            // The tint recolours the whole drawable to the theme's former colour, whatever colours
            // the source icon has.
            Image(
                painter = painterResource(icon),
                contentDescription = "iconImage",
                colorFilter = ColorFilter.tint(AlifTheme.colors.former)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = label,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3
        )
    }
}
