/*
 * Draws one circular action button with a caption below it, for the payment success page. When
 * `isSupport` is false, nothing at all is composed, so the caller can call it unconditionally and
 * the item occupies no space. `icon` and `title` are resource ids that are resolved at composition
 * time.
 */
package tj.alif.mobi.core.ui.components.payment_result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * `icon` must be a drawable resource id and `title` a string resource id. `tintColor` recolours
 * only the icon; the caption always uses the `former` colour.
 */
@Composable
internal fun SuccessPageActionItem(
    icon: Int,
    title: Int,
    tintColor: Color = AlifTheme.colors.former,
    isSupport: Boolean = true,
    onClickAction: () -> Unit,
) {
    if (isSupport) {
        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `RoundedCornerShape(50)` means 50 percent corners, so the 56dp box becomes a circle.
            // `clip` comes before `background` and `clickable`, which keeps the fill and the press
            // ripple inside that circle.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(50))
                    .background(AlifTheme.colors.surface75)
                    .clickable(onClick = onClickAction),
                contentAlignment = Alignment.Center,
            ) {
                // The icon's content description is the fixed text "docs", whatever icon is passed
                // in.
                Image(
                    painter = painterResource(icon),
                    contentDescription = "docs",
                    colorFilter = ColorFilter.tint(tintColor),
                )
            }
            // The caption sits centred under the circle, with 8dp padding on every side.
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.body3,
            )
        }
    }
}
