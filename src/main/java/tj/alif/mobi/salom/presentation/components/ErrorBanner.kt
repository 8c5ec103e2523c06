/*
 * Draws a full-width rounded card that stacks a tinted icon in a circle, a centred title, a
 * centred description and one confirm button, with fixed spacers between them. Every colour and
 * text style comes from AlifTheme, so the banner follows the active theme. All text and actions
 * come in as parameters, and the caller handles the click.
 */
package tj.alif.mobi.salom.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The description defaults to an empty string, but its Text and the 4dp spacer above it are laid
 * out either way.
 */
@Composable
fun ErrorBannerSalom(
    title: String,
    description: String = "",
    @DrawableRes icon: Int,
    iconColor: Color = AlifTheme.colors.basic300,
    iconBackgroundColor: Color = AlifTheme.colors.special450,
    buttonText: String,
    isEnable: Boolean = true,
    isLoading: Boolean = false,
    @DrawableRes buttonIcon: Int,
    onClick: () -> Unit
) {
    // Padding is applied before background, so the surface colour is drawn inside a 16dp
    // horizontal inset. Swapping the two would paint the card edge to edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            )
            .background(
                color = AlifTheme.colors.surface500,
                shape = RoundedCornerShape(size = 16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // These 16dp spacers give the same gap above the icon, below it, below the description and
        // below the button.
        Spacer(
            Modifier.size(16.dp)
        )
        // A 50 percent corner radius on this 56dp square makes a circle with a 28dp radius.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(
                    color = iconBackgroundColor,
                    shape = RoundedCornerShape(percent = 50)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 32dp icon sits centred in the 56dp circle, leaving 12dp on each side. The tint
            // replaces the drawable's own colours with iconColor.
            Image(
                modifier = Modifier.size(32.dp),
                painter = painterResource(icon),
                contentDescription = "successIcon",
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
        Spacer(
            Modifier.size(16.dp)
        )
        // Title and description each add 16dp horizontal padding inside the card, so text wraps
        // 32dp in from the screen edges.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            text = title,
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center
        )
        Spacer(
            Modifier.size(4.dp)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            text = description,
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center
        )
        Spacer(
            Modifier.size(16.dp)
        )
        // This Box has no width modifier, so the button's own width sets its size. The Column's
        // horizontal centring then places it in the middle of the card.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // isEnable and isLoading are passed straight through, and onClick runs as the button's
            // clickHandler.
            ConfirmButtonModalCard(
                text = buttonText,
                icon = buttonIcon,
                clickHandler = onClick,
                hasLoading = isLoading,
                isEnable = isEnable,
                textStyle = AlifTheme.typography.body1
            )
        }
        // Closes the card with the same 16dp bottom gap as the top.
        Spacer(
            Modifier.size(16.dp)
        )
    }
}
