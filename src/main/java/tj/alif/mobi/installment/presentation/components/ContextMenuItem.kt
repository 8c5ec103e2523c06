/*
 * Draws one menu entry of fixed size, 250 by 48 dp: an icon, a 12 dp gap and a line of text in a
 * row, followed inside WrappedBox by a box of the same size whose fill depends on isEnable. The
 * colour and style defaults come from AlifTheme, and onClick does nothing unless one is passed.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import tj.alif.mobi.home.presentation.screens.WrappedBox

@Composable
fun ContextMenuItem(
    text: String,
    @DrawableRes icon: Int,
    iconColor: Color = AlifTheme.colors.basic500,
    textColor: Color = AlifTheme.colors.basic500,
    textStyle: TextStyle = AlifTheme.typography.subtitle3,
    isEnable: Boolean = true,
    onClick: () -> Unit = {}
) {
    WrappedBox {
        // The overlay box repeats this width and height, so changing the size here needs the same
        // change there. Because clickable comes before padding, the 16 dp side padding is part of
        // the tap area.
        Row(
            modifier = Modifier
                .width(250.dp)
                .height(48.dp)
                .clickable(enabled = isEnable, onClick = onClick)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is the drawable's resource id written as a number, not
            // readable text.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = icon.toString(),
                tint = iconColor
            )
            Spacer(Modifier.size(12.dp))
            Text(
                text = text,
                color = textColor,
                style = textStyle
            )
        }
        // Overlay that shades the item when it is disabled
        Box(
            modifier = Modifier
                .background(
                    color = if (isEnable) {
                        // Fully transparent, so an enabled item looks unchanged.
                        Color.Transparent
                    } else {
                        // Only a disabled item gets this fill, and its clicks are already turned
                        // off in the row above.
                        AlifTheme.colors.surface150
                    }
                )
                .width(250.dp)
                .height(48.dp)
        )
    }
}
