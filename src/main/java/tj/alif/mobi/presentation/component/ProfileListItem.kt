/*
 * Draws one profile menu row: an icon tinted with the theme's primary500 inside a coloured 48dp
 * circle, a title with an optional subtitle, then an optional warning icon, identifier text and
 * arrow at the end. Each optional part shows only when its flag is true or its string is not
 * empty, so the empty-string defaults hide them.
 */
package tj.alif.mobi.presentation.component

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
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.R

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
    warningIconEnable: Boolean = false,
    @DrawableRes arrowIcon: Int = R.drawable.ic_arrow_right_black,
    arrowIconColor: Color = AlifTheme.colors.basic300,
    onClick: () -> Unit = {},
) {
    // The whole row is the click target, and isClickable = false disables it. Padding comes after
    // clickable, so the padded margin also reacts to taps. actionKey, empty by default, goes to
    // setTag last in the chain.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = isClickable,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .setTag(actionKey),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The order size, clip, background, padding fills the whole circle with iconBgColor and
        // leaves 32dp inside for the centred 24dp image. The icon tint stays fixed whatever
        // iconBgColor is passed.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(color = iconBgColor)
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

        // weight(2f) gives the text column the width left after the unweighted children are
        // measured. Long titles therefore wrap inside this space instead of pushing the trailing
        // items off the row.
        Column(
            modifier = Modifier
                .weight(2f)
                .padding(start = 12.dp, end = 16.dp)
                .width(0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )

            // With an empty subtitle only the title is drawn, at the top of the column.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body3
                )
            }
        }

        // weight(1f) splits the leftover width with the column at 2:1. For example, 300dp left
        // over gives the column 200dp and the warning slot 100dp.
        if (warningIconEnable) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .weight(1f),
                painter = painterResource(id = R.drawable.ic_warning_orange),
                contentDescription = null,
            )
        }

        // This text is not weighted, so it is measured at its natural width before the weighted
        // children get the rest.
        if (identifierText.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                text = identifierText,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
                textAlign = TextAlign.End
            )
        }

        // The arrow is drawn at 16dp and tinted with arrowIconColor. Callers can pass any drawable
        // through arrowIcon.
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
