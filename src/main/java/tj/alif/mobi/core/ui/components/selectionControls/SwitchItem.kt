/*
 * Draws a settings-style row with an optional icon in a circle, a title with an optional
 * description, and a trailing switch. The row holds no state of its own: the switch shows
 * isChecked and reports each tap through onCheckedChange. The caller must store the new value and
 * pass it back as isChecked, or the switch will not change.
 */
package tj.alif.mobi.core.ui.components.selectionControls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * icon is a resource id passed to painterResource. When it is null, no icon circle is drawn.
 */
@Composable
fun SwitchItem(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    iconBgColor: Color = AlifTheme.colors.iconBackground,
    title: String,
    description: String = "",
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // When there is no icon, the text column's start padding also drops to 0dp, so the title
        // lines up with the row's start edge.
        if (icon != null) {
            // The 8dp padding inside the 48dp circle leaves 32dp, and the 24dp image sits centered
            // in that space.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(iconBgColor)
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The null contentDescription marks the icon as decorative. The tint is a fixed
                // color, not one from the theme.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF00AF66))
                )
            }
        }
        // weight(1f) gives the text column all the width the icon and switch leave free. This
        // pushes the switch to the end, and the 16dp end padding keeps a gap before it.
        Column(
            modifier = Modifier.wrapContentHeight()
                .padding(start = if (icon != null) 16.dp else 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            // The default empty description adds no second line at all, not even a blank one.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body3
                )
            }
        }
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AlifTheme.colors.primary500,
                checkedTrackColor = AlifTheme.colors.primary75,
                uncheckedThumbColor = AlifTheme.colors.surface400,
                uncheckedTrackColor = AlifTheme.colors.basic200
            )
        )
    }
}
