/*
 * Two composables draw card details on a surface400 background, each showing a ShimmerEffectItem
 * placeholder while its string is empty. CardNumberItem lays out a 48 dp rounded row with the text
 * on the left and an optional icon button pushed to the right by SpaceBetween. Only that icon
 * passes taps to onClick. DateItem wraps a date in a button whose press does nothing. Neither
 * keeps state: callers pass the strings and recompose once real values arrive.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Passing an empty text together with a nonzero iconId shows the shimmer and the icon side by
 * side, so the icon stays tappable while the text is loading.
 */
@Composable
fun CardNumberItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconId: Int,
    enabled: Boolean = true,
    textColor: Color = AlifTheme.colors.basic500,
    onClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = AlifTheme.colors.surface400),
    ) {
        // The weight of 1f makes the placeholder take all width the icon leaves free, since the
        // row already fills its parent.
        if (text.isEmpty()) {
            ShimmerEffectItem(modifier = Modifier
                .weight(1f)
                .background(Color.LightGray))
        } else {
            // The button's own onClick is empty, so enabled only changes how it looks; taps on the
            // row reach the caller only through the icon.
            OutlinedButton(
                onClick = {},
                enabled = enabled,
                elevation = null,
                border = null,
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = AlifTheme.colors.surface400,
                    contentColor = AlifTheme.colors.surface400
                )
            ) {
                // The explicit color matters because the button's content color equals its
                // background, so text relying on it would not be visible.
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp),
                    text = text,
                    style = AlifTheme.typography.subtitle3,
                    color = textColor
                )
            }
        }
        // An iconId of 0 means no trailing icon
        if (iconId != 0) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.alpha(1f)
            ) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500
                )
            }
        }
    }
}

@Composable
fun DateItem(
    date: String,
    cornerRadius: Dp = 12.dp,
    height: Dp = 48.dp
) {
    val shape = RoundedCornerShape(cornerRadius)
    Button(
        onClick = {},
        modifier = Modifier
            .wrapContentHeight()
            .height(height),
        elevation = null,
        shape = shape,
        border = null,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = AlifTheme.colors.surface400,
            contentColor = AlifTheme.colors.surface400
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder and the text share the 120 dp width, so the button keeps its size
            // when the date arrives.
            if (date.isEmpty()) {
                ShimmerEffectItem(modifier = Modifier
                    .width(120.dp)
                    .background(Color.LightGray))
            } else {
                Text(
                    text = date,
                    modifier = Modifier
                        .width(120.dp)
                        .padding(horizontal = 8.dp),
                    style = AlifTheme.typography.subtitle3,
                    color = AlifTheme.colors.basic500
                )
            }
        }
    }
}
