/*
 * Draws a centred feedback card: a tinted icon in a circle, then a title, a description and one
 * action button, stacked top to bottom with fixed spacing. Colours and typography come from
 * AlifTheme. The caller's onClick, enabled flag and loading flag go straight to
 * ConfirmButtonModalCard, and the banner holds no state of its own.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.error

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
 * isEnable and isLoading are separate flags, so callers decide whether a loading button still
 * accepts taps. The expression body returns the Column call's Unit.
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
    isLoading: Boolean = false,
    @DrawableRes buttonIcon: Int,
    onClick: () -> Unit,
) =
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = AlifTheme.colors.surface500,
                RoundedCornerShape(16.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The Column's padding comes before background, so its 16dp inset lies outside the rounded
        // card. Vertical space inside the card comes only from these spacers.
        Spacer(Modifier.size(16.dp))
        // RoundedCornerShape(50) means fifty percent of the size, so this 56dp square becomes a
        // circle with a 28dp radius.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(iconBackgroundColor, shape = RoundedCornerShape(50)),
            contentAlignment = Alignment.Center,
        ) {
            // A 32dp image centred in the 56dp circle leaves 12dp on each side. The tint replaces
            // the drawable's own colours with iconColor.
            Image(
                painter = painterResource(icon),
                contentDescription = "successIcon",
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
        Spacer(Modifier.size(16.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = title,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )
        Spacer(Modifier.size(4.dp))
        // With the default empty description this Text is still laid out, so the 4dp spacer above
        // it and the 16dp spacer below both remain.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = description,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
        Spacer(Modifier.size(16.dp))
        // The Column's CenterHorizontally alignment places this Box, and TopStart only positions
        // the button within it.
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // isLoading is passed on as hasLoading, and onClick is handed over unchanged.
            ConfirmButtonModalCard(
                text = buttonText,
                icon = buttonIcon,
                hasLoading = isLoading,
                isEnable = isEnable,
                textStyle = AlifTheme.typography.body1,
                clickHandler = onClick,
            )
        }
        // This bottom spacer matches the 16dp top spacer, so the card has equal space above the
        // icon and below the button.
        Spacer(Modifier.size(16.dp))
    }
