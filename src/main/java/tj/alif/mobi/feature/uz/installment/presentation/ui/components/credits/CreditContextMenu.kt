/*
 * Draws one fixed-size context-menu row, an icon and a label, that can be tapped only while
 * enabled. A second box of the same size is stacked on top of the row and shades it with a surface
 * color when the row is disabled, so a disabled row both ignores taps and looks dimmed.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Both children of the outer Box are 250 by 48 dp, so the overlay covers the row exactly; changing
 * one size without the other leaves part of the row unshaded.
 */
@Composable
fun ContextMenuItem(
    text: String,
    icon: Int,
    iconColor: Color = AlifTheme.colors.basic500,
    textColor: Color = AlifTheme.colors.basic500,
    textStyle: TextStyle = AlifTheme.typography.subtitle3,
    isEnable: Boolean = true,
    onClick: () -> Unit = {}
) = Box {
    Row(
        modifier = Modifier
            .width(250.dp)
            .height(48.dp)
            .clickable(
                enabled = isEnable,
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The accessibility description is just the drawable resource id printed as a number.
        Icon(
            painter = painterResource(icon),
            contentDescription = icon.toString(),
            tint = iconColor
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = text,
            color = textColor,
            style = textStyle
        )
    }

    // This box is drawn after the Row, so it sits on top of it. It has no click handler, so taps
    // still reach the Row beneath, which ignores them when isEnable is false. While enabled, the
    // box is transparent.
    Box(
        modifier = Modifier
            .background(
                color = if (isEnable) Color.Transparent else AlifTheme.colors.surface150
            )
            .width(250.dp)
            .height(48.dp)
    )
}
