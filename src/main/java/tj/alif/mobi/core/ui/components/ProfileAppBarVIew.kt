/*
 * Draws a one-row profile app bar inside DefaultAppBar. It shows an optional back arrow, a
 * single-line title that fills the spare width, and an optional edit icon and cancel label. Each
 * control has its own flag and callback, and both trailing items can appear together, edit first.
 * Fixed 16dp spacers pad the row's start and end.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.app_bar.DefaultAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ProfileAppBarView(
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp,
    backgroundColor: Color = AlifTheme.colors.surface500,
    title: String,
    cancelText: Int = R.string.cancel,
    height: Dp = 56.dp,
    hasNavigation: Boolean = true,
    hasEditableIcon: Boolean = false,
    editIcon: Int = R.drawable.ic_edit_icon,
    colorFilter: Color = AlifTheme.colors.primary500,
    hasCancelText: Boolean = false,
    backButtonAlpha: Float = 1f,
    onBackClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {

    // The content block must be a row scope, because the title uses the weight modifier.
    DefaultAppBar(modifier = modifier, backgroundColor = backgroundColor, elevation = elevation) {
        if (hasNavigation) {
            // The back button is faded only through alpha, so at 0f it is invisible but still
            // takes taps and space.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.alpha(backButtonAlpha),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_ios),
                    tint = AlifTheme.colors.basic500,
                    contentDescription = "navigation Icon"
                )
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The title starts at zero width and the weight then gives it all the width left after the
        // other items. A long title therefore ends in an ellipsis instead of pushing the edit icon
        // or cancel label off the bar.
        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AlifTheme.typography.subtitle1,
            modifier = Modifier
                .padding(end = 16.dp)
                .width(0.dp)
                .weight(1f, true)
        )
        if (hasEditableIcon) {
            // Clickable comes before padding, so the touch area includes the 4dp border: 22dp +
            // 4dp on each side makes 30dp.
            Box(modifier = Modifier
                .clickable(onClick = onEditClick)
                .padding(4.dp)) {
                // Any drawable passed as editIcon is tinted with colorFilter.
                Image(
                    modifier = Modifier.size(22.dp),
                    painter = painterResource(id = editIcon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorFilter)
                )
            }
        }
        if (hasCancelText) {
            // cancelText is a string resource id that is resolved here, so any custom value must
            // be a valid id.
            Text(
                text = stringResource(id = cancelText),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2,
                modifier = Modifier
                    .clickable(onClick = onCancelClick)
                    .padding(4.dp)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}
