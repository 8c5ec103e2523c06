/*
 * Renders the body of an info bottom sheet: a rounded surface column with a drag-handle bar, an
 * icon or image, an optional centered title and subtitle, and a full-width action button.
 * Everything shown comes from the parameters, and the only callback, onClick, is passed through to
 * the button. Fixed spacer heights set the vertical spacing between these sections.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * iconHeight and iconWidth are read only when withBackground is false, and iconColor only when it
 * is true. The empty-string defaults for title and subtitle mean that text is left out entirely.
 */
@Composable
fun InfoModalCardContent(
    @DrawableRes icon: Int,
    title: String = "",
    iconHeight: Int = 48,
    iconWidth: Int = 158,
    subtitle: String = "",
    buttonText: String,
    withBackground: Boolean = true,
    radiusButton : Dp = 8.dp,
    iconColor : Color = AlifTheme.colors.primary500,
    onClick: () -> Unit
) {
    // Modifier order matters here: the navigation-bar inset and the 8dp horizontal padding come
    // before clip and background, so they stay outside the rounded surface. The 16dp padding after
    // background insets the content inside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            )
    ) {
        // One painter is loaded here and shared by both icon branches below.
        val painter: Painter = painterResource(id = icon)

        Spacer(modifier = Modifier.height(12.dp))

        // A 36 by 5 dp pill in surface300 is drawn as the sheet's handle bar. It has no gesture
        // handling of its own.
        Box(
            modifier = Modifier
                .width(width = 36.dp)
                .height(height = 5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = CircleShape
                ),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // With a background, the icon is drawn at 40dp, tinted with iconColor, inside a circle
        // padded by 16dp, so the circle is 72dp across. Without one, the drawable keeps its own
        // colors in an iconWidth by iconHeight box, 158 by 48 dp by default.
        if (withBackground) {
            Box(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .background(color = AlifTheme.colors.iconBackground)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painter,
                    modifier = Modifier
                        .size(40.dp),
                    tint = iconColor,
                    contentDescription = ""
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .width(iconWidth.dp)
                    .height(iconHeight.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The aspect ratio is the drawable's intrinsic width divided by its height.
                // Passing false tries width constraints first. For example, a 316 by 96 drawable
                // gives a ratio of about 3.29, which fits the default 158 by 48 box.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(
                            painter.intrinsicSize.width / painter.intrinsicSize.height,
                            false
                        ),
                    contentScale = ContentScale.Fit
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The 8dp spacer sits inside this branch, so without a title the subtitle follows the
        // icon's 16dp spacer directly.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle3
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The button height is fixed at 52dp, and radiusButton sets its corner radius.
        CompactFillWidthBtn(
            text = buttonText,
            radius = radiusButton,
            buttonHeight = 52.dp
        ) {
            onClick()
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
