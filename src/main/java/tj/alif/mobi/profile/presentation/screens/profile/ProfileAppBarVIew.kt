/*
 * Draws a one-row profile app bar inside DefaultAppBar, with an optional back arrow, a one-line
 * title that fills the free width, and an optional trailing icon and cancel text, each tied to its
 * own callback. The Boolean flags decide which pieces appear. hasEndIcon and hasCancelText are
 * checked separately, so both can show at once.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.app_bar.DefaultAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A modifier passed by the caller replaces the default end padding instead of adding to it.
 * backButtonAlpha changes only opacity, so at 0f the button is invisible but still calls
 * onBackClick when tapped.
 */
@Composable
fun ProfileAppBarView(
    modifier: Modifier = Modifier.padding(end = 16.dp),
    elevation: Dp = 4.dp,
    backgroundColor: Color = AlifTheme.colors.surface500,
    title: String,
    @DrawableRes endIcon: Int = R.drawable.close,
    hasNavigation: Boolean = true,
    hasEndIcon: Boolean = false,
    endIconColor: Color = AlifTheme.colors.primary500,
    hasCancelText: Boolean = false,
    backButtonAlpha: Float = 1.0f,
    onBackClick: () -> Unit = {},
    onEndClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    DefaultAppBar(modifier, backgroundColor, elevation) {
        if (hasNavigation) {
            IconButton(
                modifier = Modifier.alpha(backButtonAlpha),
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    tint = AlifTheme.colors.basic500,
                    contentDescription = null,
                )
            }
        }

        // This spacer is added even when hasNavigation is false, so the title still starts 16dp
        // after the bar's start.
        Spacer(modifier = Modifier.size(16.dp))

        // width(0.dp) with weight(1f) gives the title only the space left by its fixed-size
        // siblings, so a long title is cut with an ellipsis instead of pushing the trailing icon
        // or cancel text out of the bar.
        Text(
            modifier = Modifier.padding(end = 16.dp).width(0.dp).weight(1f),
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        if (hasEndIcon) {
            // clip comes before clickable so the ripple is circular. The padding after clickable
            // lies inside the tap target, which makes it 24dp plus 4dp on each side, or 32dp.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onEndClick() }
                    .padding(4.dp),
            ) {
                // ColorFilter.tint recolours the drawable with endIconColor whatever colours the
                // resource has.
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = endIcon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(endIconColor),
                )
            }
        }

        if (hasCancelText) {
            // clickable comes before padding, so the 4dp around the text is also tappable.
            Text(
                modifier = Modifier.clickable { onCancelClick() }
                    .padding(4.dp),
                text = stringResource(id = R.string.cancel),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2,
            )
        }
    }
}
