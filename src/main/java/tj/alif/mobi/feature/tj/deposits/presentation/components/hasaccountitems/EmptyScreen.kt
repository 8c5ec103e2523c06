/*
 * Renders a centred empty-state block: a round badge holding an icon, a title below it, and
 * optionally a description. Two overloads share the same layout and theme colours. The
 * three-argument version sizes and tints the icon. The two-argument version drops the description
 * and shows the icon at its own size and colours.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun EmptyScreen(icon: Int, title: String, description: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image plus padding gives a 76dp square (32 + 2 × 22). A 100dp corner radius is
        // larger than half of that, so the corners are clamped and the card draws as a circle.
        Card(
            shape = RoundedCornerShape(100.dp),
            backgroundColor = AlifTheme.colors.surface400,
            elevation = 0.dp
        ) {
            // The tint recolours every opaque pixel of the drawable with basic200, so a
            // multi-coloured icon shows as a single colour.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(22.dp)
                    .size(32.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic200)
            )
        }
        // Padding on an empty Spacer gives it a 20dp height, which spaces the badge from the
        // title.
        Spacer(Modifier.padding(top = 20.dp))
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )
        Spacer(Modifier.padding(top = 8.dp))
        Text(
            text = description,
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2,
        )
    }
}

/**
 * Same badge and title as the overload above, without the description.
 */
@Composable
internal fun EmptyScreen(icon: Int, title: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            shape = RoundedCornerShape(100.dp),
            backgroundColor = AlifTheme.colors.surface400,
            elevation = 0.dp
        ) {
            // Without size or tint, the drawable keeps its intrinsic size and colours, so the
            // badge's diameter depends on the icon passed in.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.padding(22.dp)
            )
        }
        Spacer(Modifier.padding(top = 20.dp))
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )
    }
}
