/*
 * Draws a tappable rounded card with a circular icon, an optional "soon" badge, a title and an
 * optional subtitle, and passes the card's title to onClick when tapped. isFull picks between a
 * larger title style with a tighter icon inset and a smaller variant, while attoSoon both shows
 * the badge and greys the title. The caller's padding is added outside the fixed inner padding,
 * but the caller's modifier reaches only the inner content column.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R

@Composable
fun AttoItem(
    title: String,
    subtitle: String = "",
    backgroundColor: Color = AlifTheme.colors.primary500,
    icon: Int,
    iconBackgroundColor: Color = AlifTheme.colors.primary400,
    isFull: Boolean = true,
    attoSoon: Boolean = false,
    padding: Dp = 0.dp,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // Modifier order matters here: clip comes before clickable so the ripple stays inside the
    // rounded corners, and the two padding calls add up, so padding = 8.dp gives a 24.dp
    // horizontal inset.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick(title) }
            .background(backgroundColor)
            .padding(horizontal = padding, vertical = 0.dp)
            .padding(horizontal = 16.dp, vertical = 20.dp)

    ) {
        // The caller's modifier is applied to the content column inside the card, so changing it
        // does not resize the outer tap area or background.
        Column(modifier = modifier) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // size comes before padding, so the circle stays 48.dp while its content area
                // shrinks to 24.dp when isFull and to 28.dp otherwise. The icon's 28.dp request is
                // capped by that space.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(iconBackgroundColor)
                        .size(48.dp)
                        .padding(if (isFull) 12.dp else 10.dp)
                ) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "icon",
                        modifier = Modifier.size(28.dp),
                        tint = AlifTheme.colors.former
                    )
                }

                if (attoSoon) {
                    // TopEnd alignment inside the full-width box places the badge at the right
                    // edge, level with the icon.
                    Box(
                        modifier = Modifier.align(Alignment.TopEnd),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .border(
                                    0.5.dp,
                                    AlifTheme.colors.surface300,
                                    RoundedCornerShape(10.dp)
                                )
                                .background(AlifTheme.colors.surface500)
                                .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 7.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.atto_soon),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The title is the same string that onClick receives, so callers that tell cards apart
            // by it need unique titles.
            Text(
                text = title,
                color = if (attoSoon) AlifTheme.colors.basic200 else AlifTheme.colors.basic500,
                style = if (isFull) AlifTheme.typography.title1 else AlifTheme.typography.subtitle1
            )
            // This gap is added even when there is no subtitle, so the card keeps 6.dp below the
            // title.
            Spacer(modifier = Modifier.height(6.dp))
            // With the default empty subtitle, no text is drawn.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
