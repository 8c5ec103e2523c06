/*
 * Renders one profile menu row: a tinted icon in a circle, a title with an optional subtitle, an
 * optional trailing identifier text and an optional trailing arrow, all in one horizontal Row. The
 * whole row is a single click target, and onClick runs only while isClickable is true. An empty
 * subtitle or identifierText, or hasArrow set to false, leaves that part out completely instead of
 * reserving blank space. The row holds no state: its content comes from parameters, and its colors
 * come from parameters or AlifTheme defaults.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ProfileListItem(
    @DrawableRes icon: Int,
    iconBgColor: Color = AlifTheme.colors.primary400,
    title: String,
    subtitle: String = "",
    actionKey: String = "",
    identifierText: String = "",
    hasArrow: Boolean = true,
    isClickable: Boolean = true,
    @DrawableRes arrowIcon: Int = R.drawable.ic_arrow_right_black,
    arrowIconColor: Color = AlifTheme.colors.basic300,
    onClick: () -> Unit = {},
) {
    // Padding comes after clickable, so the touch area includes the 16dp and 10dp padding.
    // actionKey is applied last and is an empty string unless the caller passes one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isClickable, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .setTag(actionKey),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The clip comes before the background, so the iconBgColor fill is drawn as a 48dp circle.
        // The 24dp icon is always tinted primary500, whatever iconBgColor is.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(iconBgColor)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
            )
        }

        // This is the only weighted child, so it takes all the width left over by its siblings.
        // For example, a 360dp row minus 32dp padding leaves 328dp; minus the 48dp icon, a 60dp
        // identifier and a 16dp arrow, that leaves 204dp here, which includes this Column's own
        // 28dp of padding.
        Column(
            modifier = Modifier
                .weight(2f, true)
                .padding(start = 12.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .width(0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )

            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body3
                )
            }
        }
        // The identifier and the arrow are pushed to the end of the row because the Column takes
        // up all the remaining width.
        if (identifierText.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                text = identifierText,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
                textAlign = TextAlign.End,
            )
        }
        if (hasArrow) {
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = arrowIcon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(arrowIconColor)
            )
        }
    }
}
