/*
 * Three Compose button composables wrap the Material Button with a flat, full-width, rounded look
 * drawn from AlifTheme colors. Each builds a modifier, shape, zero elevation and color set, then
 * passes them to Button with a text label as content. All three use surface300 as the disabled
 * background and basic200 as the disabled content color. ConfirmButtonModalCard can also show an
 * optional tinted icon before its text.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CompactFillWidthBtn(
    text: String,
    enabled:Boolean = true,
    radius: Dp = 8.dp,
    textStyle: TextStyle = AlifTheme.typography.body1,
    onClick: () -> Unit
) {
    // Height and width are fixed here, and no modifier parameter is accepted, so callers can
    // change only the corner radius, text style, enabled state and click handler.
    val modifier: Modifier = Modifier.height(48.dp).fillMaxWidth()
    val shape = RoundedCornerShape(radius)
    val elevation = ButtonDefaults.zeroElevation()
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AlifTheme.colors.primary500,
        contentColor = AlifTheme.colors.former,
        disabledBackgroundColor = AlifTheme.colors.surface300,
        disabledContentColor = AlifTheme.colors.basic200,
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled =  enabled,
        elevation = elevation,
        shape = shape,
        colors = colors,
    ) {
        Text(
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}



@Composable
fun ConfirmButtonModalCard(
    text: String,
    icon: Int = 0,
    backgroundColor: Color = AlifTheme.colors.primary500,
    textColor: Color = AlifTheme.colors.former,
    textStyle: TextStyle = AlifTheme.typography.subtitle2,
    iconTintColor: Color = AlifTheme.colors.former,
    clickHandler: () -> Unit
) {
    val modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
    val shape = RoundedCornerShape(8.dp)
    val elevation = ButtonDefaults.zeroElevation()
    // The arguments are positional, in the order background, content, disabled background and
    // disabled content.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor,
        textColor,
        AlifTheme.colors.surface300,
        AlifTheme.colors.basic200
    )

    // No enabled argument is passed, so Button's default applies and this button always stays
    // enabled.
    Button(
        onClick = clickHandler,
        modifier = modifier,
        elevation = elevation,
        shape = shape,
        colors = colors,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An icon value of 0, the default, means no icon, so the Row then holds only the Text.
            if(icon != 0) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "select image",
                    modifier = Modifier.padding(end = 10.dp),
                    colorFilter = ColorFilter.tint(iconTintColor)
                )
            }
            // The explicit color overrides the content color that Button provides, so the label
            // always uses textColor.
            Text(
                text = text,
                color = textColor,
                style = textStyle
            )
        }
    }
}

@Composable
fun DefaultButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = AlifTheme.colors.primary500,
    textColor: Color = AlifTheme.colors.former,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so a height or width set there takes precedence over the
    // 52dp height and full width added here.
    val localModifier = modifier
        .height(52.dp)
        .fillMaxWidth()

    val shape = RoundedCornerShape(8.dp)
    val elevation = ButtonDefaults.zeroElevation()
    val colors = ButtonDefaults.buttonColors(
        backgroundColor,
        textColor,
        AlifTheme.colors.surface300,
        AlifTheme.colors.basic200
    )

    Button(
        onClick = onClick,
        modifier = localModifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors,
    ) {
        // No color is given, so the label takes the button's content color and switches to
        // basic200 when enabled is false.
        Text(
            text = text,
            style = AlifTheme.typography.subtitle2,
        )
    }
}
