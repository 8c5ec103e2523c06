/*
 * Draws a feedback card with a tinted icon in a circular badge, a title, a description and one
 * action button, stacked and centered on a rounded surface. All content comes from the caller's
 * parameters. The composable keeps no state and forwards the click handler and enabled flag to
 * ConfirmButtonModalCard. Fixed spacers set the vertical gaps between items.
 */
package tj.alif.mobi.installment.presentation.components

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
 * Both icon parameters are drawable resource ids: icon is tinted with iconColor, and buttonIcon
 * goes to the button. Optional parameters sit between required ones, so callers who skip a default
 * must pass the later arguments by name.
 */
@Composable
fun FeedBackBanner(
    title: String,
    description: String = "",
    @DrawableRes icon: Int,
    iconColor: Color = AlifTheme.colors.basic300,
    iconBackgroundColor: Color = AlifTheme.colors.special450,
    buttonText: String,
    isEnable: Boolean = true,
    @DrawableRes buttonIcon: Int,
    onClick: () -> Unit
) {

    // Padding comes before background, so the 16dp horizontal inset falls outside the rounded
    // surface and keeps the card off the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .background(AlifTheme.colors.surface500, RoundedCornerShape(16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        Spacer(modifier = Modifier.size(16.dp))

        // RoundedCornerShape(50) rounds each corner by 50 percent of the size, which turns the
        // 56dp box into a circle. The 32dp icon inside leaves a 12dp ring on each side, since (56
        // - 32) / 2 = 12.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(iconBackgroundColor, RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "successIcon",
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(iconColor)
            )
        }

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )

        Spacer(modifier = Modifier.size(4.dp))

        // The description is composed even when it keeps its empty default, so the spacers around
        // it stay in place.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The Box only adds a 16dp side inset and does not fill the width, so the button's own
        // layout sets its width.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ConfirmButtonModalCard(
                text = buttonText,
                icon = buttonIcon,
                isEnable = isEnable,
                textStyle = AlifTheme.typography.body1,
                clickHandler = onClick
            )
        }

        // This bottom spacer matches the top one, so the card has 16dp of inner space above the
        // badge and below the button.
        Spacer(modifier = Modifier.size(16.dp))

    }

}
