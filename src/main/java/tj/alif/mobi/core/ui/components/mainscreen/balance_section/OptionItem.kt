/*
 * Lays out one tappable cell of a row: a tinted icon above a single-line label, with no press
 * feedback. Several of these in one Row split its width equally, since each takes weight 1.
 */
package tj.alif.mobi.core.ui.components.mainscreen.balance_section

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The RowScope receiver is what allows weight below, so this can only be called inside a Row.
 */
@Composable
fun RowScope.OptionItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    textColor: Color = AlifTheme.colors.basic500,
    iconTintColor: Color = AlifTheme.colors.primary500,
    onClick: () -> Unit = {}
) {
    // Caller modifiers come first, so padding they add lies outside the tap area. Three items in a
    // 300dp Row get 100dp each. indication = null removes the ripple, and the remembered
    // interaction source survives recomposition.
    Column(
        modifier = modifier
            .weight(1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Gaps of 5, 8 and 4dp around the 22dp icon set the cell's vertical spacing.
        Spacer(modifier = Modifier.height(5.dp))
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = iconTintColor
        )
        Spacer(modifier = Modifier.height(8.dp))
        // One line with Ellipsis cuts long labels short, so cells keep the same height.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AlifTheme.typography.body3
        )

        Spacer(modifier = Modifier.height(4.dp))
    }
}
