/*
 * Builds themed Compose button variants on top of Material Button and OutlinedButton, taking
 * colors and text styles from AlifTheme. Several filled variants work out their background and
 * content colors from their enabled flag and pass those colors both to ButtonDefaults.buttonColors
 * and straight to Text or Icon, so the visible color does not depend on Material's content-color
 * handling. Most filled variants call zeroElevation, defined at the end, to remove the shadow in
 * every state. Optional icons come from drawable resource ids, where null or 0 means no icon. Some
 * variants show a CircularProgressIndicator instead of the label while loading.
 */
package tj.alif.mobi.core.ui.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Outlined button with a 1 dp primary500 border on a transparent background, showing an icon and
 * then a label. The default modifier fills the width at 48 dp, but a caller-supplied modifier
 * replaces it entirely. With the default iconColor of Color.Unspecified, Icon applies no tint, so
 * the drawable keeps its own colors. The label color is fixed at primary500 whatever the enabled
 * flag is.
 */
@Composable
fun BtnOutlineIcon(
    modifier: Modifier = Modifier.fillMaxWidth().height(48.dp),
    text: String,
    iconId: Int,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    iconColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = BorderStroke(1.dp, AlifTheme.colors.primary500),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = AlifTheme.colors.primary500
        )

    ) {
        // The Row centres the icon and the label vertically, and the label's 10 dp start padding
        // provides the gap between them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = "",
                tint = iconColor
            )
            Text(
                text = text, color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2,
                modifier = Modifier.padding(start = 10.dp)
            )
        }
    }
}

/**
 * Primary 52 dp button with 16 dp corners that fills the width. The caller's modifier is chained
 * before fillMaxWidth and height, so those two are always appended.
 */
@Composable
fun ButtonPrimaryL(
    modifier: Modifier = Modifier,
    text: String,
    iconId: Int? = null,
    enabled: Boolean = true,
    isRight: Boolean = false,
    disabledColor: Color = AlifTheme.colors.surface400,
    textStyle: TextStyle = AlifTheme.typography.subtitle2,
    onClick: () -> Unit
) {
    // Material uses backgroundColor only while the button is enabled. When disabled, it paints
    // disabledColor instead, which defaults to surface400.
    val backgroundColor = if (enabled) AlifTheme.colors.primary500 else AlifTheme.colors.surface300
    // The same contentColor goes to the label, the icons and disabledContentColor. When disabled,
    // all of them become basic200; when enabled, they are former.
    val contentColor = if (enabled) AlifTheme.colors.former else AlifTheme.colors.basic200
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        enabled = enabled,
        elevation = ButtonDefaults.zeroElevation(),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledColor,
            disabledContentColor = contentColor
        ),
    ) {
        // The leading icon is drawn only for a non-null iconId, with 8 dp padding after it and the
        // same tint as the text.
        iconId?.let { id ->
            Icon(
                painter = painterResource(id = id),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = contentColor
            )
        }
        Text(
            text = text,
            color = contentColor,
            style = textStyle
        )

        // isRight adds the fixed ic_to_right arrow after the label, sized 24 dp with a 4 dp gap.
        // It can appear together with the leading icon.
        if (isRight){
            Icon(
                painter = painterResource(id = R.drawable.ic_to_right),
                contentDescription = "",
                modifier = Modifier.padding(start = 4.dp).size(24.dp),
                tint = contentColor
            )
        }
    }

}

/**
 * Secondary 52 dp full-width button with 8 dp corners. When enabled, the content is primary500;
 * when disabled, it is basic200.
 */
@Composable
fun ButtonSecondaryL(
    modifier: Modifier = Modifier,
    text: String,
    iconId: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    // In dark theme, the enabled background is surface50. In light theme the background is
    // surface400 in both states, and disabledBackgroundColor is surface400 as well, so only the
    // content color shows whether the button is disabled.
    val backgroundColor = if (isSystemInDarkTheme()){
        if (enabled) AlifTheme.colors.surface50 else AlifTheme.colors.surface400
    } else{
        AlifTheme.colors.surface400
    }
    val contentColor = if (enabled) AlifTheme.colors.primary500 else AlifTheme.colors.basic200
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        enabled = enabled,
        elevation = ButtonDefaults.zeroElevation(),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = AlifTheme.colors.surface400,
            disabledContentColor = contentColor
        ),
    ) {
        // The optional leading icon behaves as in ButtonPrimaryL: skipped when iconId is null, and
        // tinted with contentColor.
        iconId?.let { id ->
            Icon(
                painter = painterResource(id = id),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = contentColor
            )
        }
        Text(
            text = text,
            color = contentColor,
            style = AlifTheme.typography.subtitle2
        )
    }

}

/**
 * Full-width filled button whose height, corner radius and text style can be changed, with a
 * centred label. It has no modifier parameter, so its width and height come only from buttonHeight
 * and fillMaxWidth.
 */
@Composable
fun CompactFillWidthBtn(
    text: String,
    enabled: Boolean = true,
    radius: Dp = 6.dp,
    textStyle: TextStyle = AlifTheme.typography.body1,
    buttonHeight : Dp = 48.dp,
    onClick: () -> Unit
) {
    // textColor repeats the enabled and disabled content colors passed to buttonColors below,
    // because the explicit Text color overrides the button's content color.
    val textColor = if (enabled) AlifTheme.colors.former else AlifTheme.colors.basic200
    val modifier = Modifier
        .height(buttonHeight)
        .fillMaxWidth()

    val shape = RoundedCornerShape(radius)
    val elevation = ButtonDefaults.zeroElevation()
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AlifTheme.colors.primary500,
        contentColor = AlifTheme.colors.former,
        disabledBackgroundColor = AlifTheme.colors.surface300,
        disabledContentColor = AlifTheme.colors.basic200
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors
    ) {
        Text(
            text = text,
            color = textColor,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Outlined button without fillMaxWidth. It wraps its label horizontally, and defaultMinSize only
 * raises the height to 48 dp, so a tall label can make it taller.
 */
@Composable
fun CompactOutlineBtn(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(6.dp)
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.primary500
    )
    val stroke =  BorderStroke(1.dp, AlifTheme.colors.primary500)
    val modifier = Modifier.defaultMinSize(minHeight = 48.dp)

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = stroke,
        colors = colors
    ) {
        Text(
            text = text, color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Same styling as CompactOutlineBtn, but it fills the width, accepts a custom shape and uses
 * subtitle2 instead of body1 for the label.
 */
@Composable
fun CompactOutlineFillWidthBtn(
    text: String,
    enabled: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(6.dp),
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.primary500
    )
    val stroke =  BorderStroke(1.dp, AlifTheme.colors.primary500)
    val modifier = Modifier
        .defaultMinSize(minHeight = 48.dp)
        .fillMaxWidth()

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = stroke,
        colors = colors
    ) {
        Text(
            text = text,
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Filled button for modal cards with optional loading and icon states. The default modifier is
 * full width at 48 dp; a caller-supplied modifier replaces it entirely. Passing icon = 0 means no
 * icon, since 0 is not a valid resource id.
 */
@Composable
fun ConfirmButtonModalCard(
    modifier : Modifier = Modifier.fillMaxWidth().height(48.dp),
    text: String,
    @DrawableRes
    icon: Int = 0,
    hasLoading: Boolean = false,
    isEnable : Boolean = true,
    backgroundColor: Color = AlifTheme.colors.primary500,
    textColor: Color = AlifTheme.colors.former,
    textStyle: TextStyle = AlifTheme.typography.subtitle2,
    iconTintColor: Color = AlifTheme.colors.former,
    shape : Shape = RoundedCornerShape(12.dp),
    clickHandler: () -> Unit,
) {
    Button(
        onClick = clickHandler,
        modifier = modifier,
        enabled = isEnable,
        elevation = ButtonDefaults.zeroElevation(),
        shape =  shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor,
            disabledBackgroundColor = AlifTheme.colors.surface300,
            disabledContentColor = AlifTheme.colors.basic200
        ),

        ) {
        // While hasLoading is true, the label and icon are replaced by a 32 dp spinner. The button
        // stays clickable unless isEnable is false.
        if (hasLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp),
                color = AlifTheme.colors.primary500
            )
        } else {
            // SpaceBetween has an effect only if the Row is wider than its children. Its width is
            // not set here, so the icon and text normally sit side by side with the icon's 10 dp
            // end padding between them.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn as an Image with a tint ColorFilter, so iconTintColor applies
                // whether the button is enabled or disabled.
                if (icon != 0) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "select image",
                        colorFilter = ColorFilter.tint(iconTintColor),
                        modifier = Modifier
                            .padding(end = 10.dp),
                    )
                }
                Text(
                    text = text,
                    color = textColor,
                    style = textStyle

                )

            }
        }
    }
}

/**
 * Simplest full-width 52 dp button. It has no modifier parameter, and onClick defaults to a no-op.
 */
@Composable
fun DefaultButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // disabledBackgroundColor is set to this same value. When disabled it is already surface300,
    // so Material and this code agree on the disabled background.
    val backgroundColor = if (enabled) AlifTheme.colors.primary500 else AlifTheme.colors.surface300
    val contentColor = if (enabled) AlifTheme.colors.former else AlifTheme.colors.basic200
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.zeroElevation(),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColor
        ),
    ) {
        Text(
            text = text,
            color = contentColor,
            style = AlifTheme.typography.subtitle2
        )
    }
}


/**
 * Configurable full-width 52 dp button. cornerRadius is a plain Int converted to dp; for example,
 * 16 becomes a 16 dp corner.
 */
@Composable
fun DefaultButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    cornerRadius: Int = 16,
    backgroundColor: Color = AlifTheme.colors.primary500,
    textColor: Color = AlifTheme.colors.former,
    hasLoading: Boolean = false,
    nextIcon: Int = 0,
    style: TextStyle = AlifTheme.typography.subtitle2,
    progressColor: Color = AlifTheme.colors.primary500,
    onClick: () -> Unit
) {

    Button(
        onClick = onClick,
        modifier = modifier
            .height(52.dp)
            .fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.zeroElevation(),
        shape = RoundedCornerShape(cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor,
            disabledBackgroundColor = AlifTheme.colors.surface300,
            disabledContentColor = AlifTheme.colors.basic200
        ),
    ) {
        // While hasLoading is true, the label is replaced by a 32 dp spinner in progressColor. The
        // button stays clickable if enabled.
        if (hasLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp),
                color = progressColor
            )
        } else {
            Row(
                verticalAlignment = Alignment.Top
            ){
                // The Text has no explicit color, so it takes the button's content color:
                // textColor when enabled and basic200 when disabled.
                Text(
                    text = text,
                    style = style
                )
                // nextIcon = 0 means no trailing icon. When an icon is present, an 8 dp Spacer
                // separates it from the label. The icon is tinted with textColor even when the
                // button is disabled.
                if (nextIcon != 0) {
                    Spacer(modifier = Modifier.size(8.dp))
                    Icon(
                        painter = painterResource(id = nextIcon),
                        contentDescription = null,
                        tint = textColor
                    )
                }
            }
        }
    }
}

/**
 * Cancel-style full-width 52 dp button on a special450 background with a primary500 label. It
 * exposes no enabled flag, so it is always enabled.
 */
@Composable
fun DefaultButtonCancel(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val backgroundColor = AlifTheme.colors.special450
    val contentColor = AlifTheme.colors.primary500
    Button(
        onClick = onClick,
        modifier = modifier
            .height(52.dp)
            .fillMaxWidth(),
        elevation = ButtonDefaults.zeroElevation(),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColor
        ),
    ) {
        Text(
            text = text,
            color = contentColor,
            style = AlifTheme.typography.subtitle2
        )
    }
}


/**
 * OutlinedButton with border = null, which makes it a flat surface400 block 48 dp high that fills
 * the width. The contentColor passed here equals the background, so the Icon and Text set their
 * colors explicitly. iconId = 0 means no icon. The label keeps its 10 dp start padding even when
 * there is no icon.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    iconId: Int =0,
    enabled: Boolean = true,
    textColor: Color = AlifTheme.colors.basic500,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        border = null,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = AlifTheme.colors.surface400,
            contentColor = AlifTheme.colors.surface400
        )

    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconId != 0) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500
                )
            }
            Text(
                text = text, color = textColor,
                style = AlifTheme.typography.subtitle2,
                modifier = Modifier.padding(start = 10.dp)
            )
        }
    }
}

/**
 * Compact filled button whose width wraps its content and whose height is fixed by the height
 * parameter. It does not use zeroElevation, so Material's default elevation applies.
 */
@Composable
fun SmallButton(
    text: String,
    @DrawableRes
    icon: Int = R.drawable.ic_arrow_right_basic,
    height: Dp = 48.dp,
    cornerRadius: Dp = 8.dp,
    isEnable : Boolean = true,
    textStyle: TextStyle = AlifTheme.typography.subtitle2,
    hasIcon: Boolean = true,
    onRight: Boolean = false,
    clickHandler: () -> Unit,
) {
    val modifier = Modifier
        .wrapContentHeight()
        .height(height)

    // When disabled, these same colors are passed as the disabled colors too, so the disabled look
    // is surface300 with a basic200 label.
    val backgroundColor = if (isEnable) AlifTheme.colors.primary500 else AlifTheme.colors.surface300
    val contentColor = if (isEnable) AlifTheme.colors.former else AlifTheme.colors.basic200

    Button(
        onClick = clickHandler,
        modifier = modifier,
        enabled = isEnable,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = contentColor
        )

    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // onRight chooses which side the icon goes on. On the left, it is an untinted Image
            // with 10 dp end padding. On the right, it is an Icon tinted with contentColor and 10
            // dp start padding. hasIcon = false hides the icon on either side.
            if (!onRight) {
                if (hasIcon) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "select image",
                        modifier = Modifier
                            .padding(end = 10.dp),
                    )
                }
            }
            Text(
                text = text,
                color = contentColor,
                style = textStyle

            )
            if (onRight) {
                if (hasIcon) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "select image",
                        modifier = Modifier
                            .padding(start = 10.dp),
                        tint = contentColor
                    )
                }
            }

        }
    }
}

@Composable
public fun ButtonDefaults.zeroElevation(): ButtonElevation{
    return elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp
    )
}
