/*
 * Renders a centered empty-state placeholder: a tinted icon in a filled circle, a title, a
 * subtitle and, optionally, a button for creating a favorite. The caller supplies the texts and
 * the drawable, and receives taps through onClick only while the button is shown.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.SmallButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * hasActionButton defaults to true, so callers must pass false to hide the button; onClick is
 * required either way.
 */
@Composable
fun FavoriteEmptyItem(
    title: String,
    subtitle: String,
    @DrawableRes icon: Int,
    hasActionButton: Boolean = true,
    onClick: () -> Unit,
) {
    // The column fills its parent and centers its children, but the fixed heights make the content
    // at least 588dp tall (180+72+12+4+20+300, before the texts), so on shorter screens it exceeds
    // the space.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top spacer is 120dp shorter than the bottom one, which shifts the visible group 60dp
        // above the true center.
        Spacer(modifier = Modifier.height(180.dp))

        // Padding follows background, so the fill covers the 20dp inset and the circle spans 72dp
        // around the 32dp icon.
        Box(
            modifier =
                Modifier
                    .clip(CircleShape)
                    .background(AlifTheme.colors.surface400)
                    .padding(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(32.dp),
                tint = AlifTheme.colors.basic200,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = subtitle,
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // When false, only the button is dropped; the 20dp spacer above it stays.
        if (hasActionButton) {
            SmallButton(
                text = stringResource(R.string.home_create_fav),
                icon = R.drawable.ic_plus,
                height = 52.dp,
                cornerRadius = 16.dp,
                clickHandler = { onClick() },
            )
        }

        Spacer(modifier = Modifier.height(300.dp))
    }
}
