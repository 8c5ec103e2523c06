/*
 * Builds a one-row app bar on top of DefaultAppBar. It holds an optional back button, a title that
 * takes the remaining width, and an optional trailing icon and cancel label. Boolean flags from
 * the caller decide which optional pieces are composed, and each tap goes straight to its matching
 * callback. The function keeps no state of its own, so the caller fully drives what is shown.
 */
package tj.alif.mobi.presentation.component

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

import tj.alif.mobi.core.ui.components.app_bar.DefaultAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.R

/**
 * Passing any modifier replaces the default 16dp end padding rather than adding to it. The unused
 * callbacks default to empty lambdas, so a shown element with no callback does nothing when
 * tapped. The two end flags are independent, and when both are true the icon comes before the
 * cancel text.
 */
@Composable
fun ProfileAppBarView(
    modifier: Modifier = Modifier.padding(end = 16.dp),
    elevation: Dp = 4.dp,
    backgroundColor: Color = AlifTheme.colors.surface500,
    title: String,
    endIcon: Int = R.drawable.ic_edit_icon,
    hasNavigation: Boolean = true,
    hasEndIcon: Boolean = false,
    endIconColor: Color = AlifTheme.colors.primary500,
    hasCancelText: Boolean = false,
    backButtonAlpha: Float = 1f,
    onBackClick: () -> Unit = {},
    onEndClick: () -> Unit = {},
    onCancelClick: () -> Unit = {}
) {
    // Children are placed start to end in call order in a row scope, which the title's weight
    // modifier needs. The 16dp spacer is always there, even without a back button. Zero width plus
    // weight 1 makes the title fill the leftover width and end in an ellipsis on one line.
    DefaultAppBar(
        modifier = modifier,
        elevation = elevation,
        backgroundColor = backgroundColor,
        content = {
            if (hasNavigation) {
                // Alpha only fades the button, so at 0f it still takes up space and still gets
                // clicks.
                IconButton(
                    modifier = Modifier.alpha(backButtonAlpha),
                    onClick = onBackClick,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.icon_back),
                            contentDescription = null
                        )
                    }
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
            Text(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(0.dp)
                    .weight(1f),
                text = title,
                style = AlifTheme.typography.subtitle1,
                color = AlifTheme.colors.basic500,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )

            if (hasEndIcon) {
                // Clipping before clickable keeps the ripple circular, and the inner 4dp padding
                // makes the tappable circle 32dp around the 24dp icon.
                Box(
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .clickable(onClick = onEndClick)
                        .padding(4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The tint replaces the drawable's own colours with endIconColor.
                    Image(
                        painter = painterResource(id = endIcon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(endIconColor)
                    )
                }
            }
            if (hasCancelText) {
                // Because clickable comes before padding, the 4dp padding counts as part of the
                // tappable area.
                Text(
                    modifier = Modifier
                        .clickable(onClick = onCancelClick)
                        .padding(4.dp),
                    text = stringResource(id = R.string.cancel),
                    style = AlifTheme.typography.subtitle2,
                    color = AlifTheme.colors.primary500
                )
            }
        }
    )
}
