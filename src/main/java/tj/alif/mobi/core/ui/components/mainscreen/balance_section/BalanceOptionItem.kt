/*
 * Draws balance-section action buttons as an icon stacked over a single-line label, inside a
 * column that calls onClick when tapped. Both composables use the same vertical layout: a 5 dp top
 * gap, a 24 dp tinted icon, an 8 dp gap, the label and a 4 dp bottom gap. OptionItem adds
 * weight(1f), so siblings in the same Row split its width evenly. OptionItemTj leaves out the
 * weight, so each column is only as wide as its content, and it centers its label text. Neither
 * keeps any state beyond the remembered interaction source.
 */
package tj.alif.mobi.core.ui.components.mainscreen.balance_section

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RowScope.OptionItem(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    textColor: Color = AlifTheme.colors.basic500,
    iconTintColor: Color = AlifTheme.colors.primary500,
    onClick: () -> Unit = {}
) {
    // Remembered so the same interaction source survives recomposition. Because indication is null
    // below, taps still fire onClick but show no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .weight(1f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(icon),
            contentDescription = null,
            tint = iconTintColor
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A label wider than its column is cut off with an ellipsis instead of wrapping, so every
        // item keeps the same height.
        Text(
            text = text,
            color = textColor,
            style = AlifTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

@Composable
fun RowScope.OptionItemTj(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    textColor: Color = AlifTheme.colors.basic500,
    iconTintColor: Color = AlifTheme.colors.primary500,
    onClick: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        // The content description is null, so the icon has no accessibility label of its own.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(icon),
            contentDescription = null,
            tint = iconTintColor
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Unlike OptionItem, this label is centered. With no weight, the column is as wide as the
        // wider of the icon and the label.
        Text(
            text = text,
            color = textColor,
            style = AlifTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}
