/*
 * Renders the content of a permission prompt as a centered vertical stack: a circled icon, a
 * title, a description and up to two buttons. Each button appears only when its text is non-empty,
 * so callers can show both, one or neither. Colors and text styles come from AlifTheme, and the
 * sheet's background can be overridden.
 */
package tj.alif.mobi.core.ui.components.permissions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The title, description and icon resource id are required. Both button texts default to empty,
 * which hides those buttons, and both click handlers default to doing nothing.
 */
@Composable
fun PermissionBottomSheetContent(
    text: String,
    description: String,
    positiveButtonText: String = "",
    negativeButtonText: String = "",
    @DrawableRes icon: Int,
    contentBackground: Color = AlifTheme.colors.surface500,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
) {
    // Background is applied before padding, so the color also fills the 16dp side margins.
    Column(
        modifier = Modifier
            .background(contentBackground)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(24.dp))

        // The 40dp icon sits centered in a 72dp circle, leaving a (72 - 40) / 2 = 16dp ring of
        // primary400 around it.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(AlifTheme.colors.primary400),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                modifier = Modifier.size(40.dp),
                painter = painterResource(icon),
                contentDescription = null,
                tint = AlifTheme.colors.primary500,
            )
        }

        Spacer(Modifier.size(16.dp))

        Text(
            text = text,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )

        Spacer(Modifier.size(8.dp))

        // Filling the width makes centered alignment apply across the whole row when the text
        // wraps.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle3,
        )

        Spacer(Modifier.size(32.dp))

        // Each visible button is followed by a 12dp spacer, so the last shown button also keeps a
        // bottom gap.
        if (positiveButtonText.isNotEmpty()) {
            DefaultButton(
                text = positiveButtonText,
                onClick = onPositiveClick
            )
            Spacer(Modifier.size(12.dp))
        }

        if (negativeButtonText.isNotEmpty()) {
            // The negative button uses special450 and primary500 colors to set it apart from the
            // default-styled positive button.
            DefaultButton(
                text = negativeButtonText,
                onClick = onNegativeClick,
                backgroundColor = AlifTheme.colors.special450,
                textColor = AlifTheme.colors.primary500,
            )

            Spacer(Modifier.size(12.dp))

        }
    }
}
