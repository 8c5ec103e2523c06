package tj.alif.mobi.core.ui.components.tooltips

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt
import tj.alif.mobi.core.ui.theme.AlifTheme

public val Dark: Color = Color(0xFF4A4D4B)
private val Gray15 = Color(0xFFF6F6F7)
private val Gray40 = Color(0xFFA4ABAF)
private val Gray45 = Color(0xFF838B8E)

/**
 * Bubble layout: a box with the corresponding arrow path drawn behind it
 *
 * @param modifier bubble layout modifiers
 * @param alignment side of the bubble the arrow is drawn on
 * @param arrowHeight arrow height
 * @param arrowPositionX arrow horizontal position
 * @param content layout content
 */
@Composable
public fun BubbleLayout(
    modifier: Modifier = Modifier,
    alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    arrowHeight: Dp,
    arrowPositionX: Float,
    content: @Composable () -> Unit
) {
    val arrowHeightPx = with(LocalDensity.current) { arrowHeight.toPx() }

    val drawArrow: DrawScope.() -> Unit = remember(arrowPositionX, alignment, arrowHeightPx) {
        {
            // A zero or negative arrowPositionX draws no arrow at all.
            if (arrowPositionX > 0) {
                val path = Path().apply {
                    if (alignment == TooltipAlignment.TopCenter) {
                        // The arrow's apex points up from the top edge at y = -arrowHeightPx. Its
                        // base is 2 × arrowHeightPx wide.
                        val offset = Offset(arrowPositionX, 0f)
                        val size = arrowHeightPx
                        moveTo(offset.x, offset.y)
                        lineTo(offset.x - size, offset.y)
                        lineTo(offset.x, offset.y - size)
                        lineTo(offset.x + size, offset.y)
                        lineTo(offset.x, offset.y)
                    } else {
                        // size.height here is the draw area's height, read before the local size
                        // below shadows it, so this arrow starts on the bubble's bottom edge.
                        val offset = Offset(arrowPositionX, size.height)
                        val size = arrowHeightPx
                        moveTo(offset.x, offset.y)
                        lineTo(offset.x + size, offset.y)
                        lineTo(offset.x, offset.y + size)
                        lineTo(offset.x - size, offset.y)
                        lineTo(offset.x, offset.y)
                    }
                }
                drawPath(path, color = Dark)
                path.close()
            }
        }
    }
    // drawBehind follows the caller's padding, so arrow x is measured from the bubble's own left
    // edge.
    Box(modifier = modifier.drawBehind(drawArrow), contentAlignment = Alignment.TopStart) {
        content()
    }
}
@Composable
private fun Tooltip(
    title:String,
    modifier: Modifier,
    tooltip: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TooltipPopup (
            requesterView = { modifier ->
                Text(
                    text = title,
                    modifier =modifier, color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body2
                )
            },
            tooltipContent = {
                Text(
                    text = tooltip,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(vertical = 8.dp),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 18.sp,
                    )
                )
            }
        )
    }
}

@Composable
public fun TooltipContent(
    titleText:String,
    modifier: Modifier,
    text:String
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Tooltip(titleText,
            modifier = Modifier
                .weight(1f)
                .padding(end =4.dp),
            tooltip = text
                )
    }
}

/**
 * Tooltip popup composable. Clicking the requester view toggles the tooltip showing [tooltipContent]
 *
 * @param modifier modifier applied to the requester view
 * @param requesterView requester layout content, receives the modifier that makes it clickable and tracks its position
 * @param tooltipContent content displayed inside the tooltip
 */
@Composable
public fun TooltipPopup(
    modifier: Modifier = Modifier,
    requesterView: @Composable (modifier: Modifier) -> Unit,
    tooltipContent: @Composable () -> Unit
) {
    val isShowTooltip = remember { mutableStateOf(false) }
    val position = remember { mutableStateOf(TooltipPopupPosition()) }
    val rootView = LocalView.current.rootView

    if (isShowTooltip.value) {
        val tooltipPosition = position.value
        // Dismissing toggles the flag. The tooltip is showing here, so this always hides it.
        val onDismissRequest = remember(isShowTooltip) { { isShowTooltip.value = !isShowTooltip.value } }
        TooltipPopup(
            position = tooltipPosition,
            onDismissRequest = onDismissRequest,
            content = {
                tooltipContent()
            }
        )
    }
    // The state object is stable, so this toggle lambda is created once and not on every
    // recomposition.
    val onClick =
        remember(isShowTooltip)
        { { isShowTooltip.value = !isShowTooltip.value } }

    requesterView(
        modifier
            .noRippleClickable(onClick)
            .onGloballyPositioned { coordinates ->
                position.value = calculateTooltipPopupPosition(rootView, coordinates)
            }
    )
}

/**
 * Tooltip popup, is displayed right under the requester and centered, the arrow changes side, top-down, to avoid rendering off screen
 *
 * @param position tooltip horizontal x position, type [TooltipPopupPosition], containing center x position, offset and alignment, to position the tooltip
 * @param onDismissRequest called when the user requests to dismiss the tooltip by pressing outside the tooltip popup bounds
 * @param shape tooltip shape
 * @param backgroundColor tooltip background color
 * @param arrowHeight arrow height
 * @param horizontalPadding horizontal padding to the left and right of the screen
 * @param content tooltip content composable
 */
@Composable
public fun TooltipPopup(
    position: TooltipPopupPosition,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = Dark,
    arrowHeight: Dp = 4.dp,
    horizontalPadding: Dp = 16.dp,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    var popupAlignment = Alignment.TopCenter
    var offset = position.offset
    val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.toPx() }
    // This is seeded once from the anchor centre and not re-keyed. After that, only updateAnchor
    // writes it.
    val arrowPositionX = remember { mutableStateOf(position.centerPositionX) }
    // This is the gap kept between anchor and bubble so the arrow fits. For example, 4dp at
    // density 2.5 gives 10px, times 3 is 30px.
    val arrowOffsetPx = with(LocalDensity.current) { arrowHeight.toPx().roundToInt() } * 3

    when (position.alignment) {
        TooltipAlignment.TopCenter -> {
            popupAlignment = Alignment.TopCenter
            // Below the anchor, the gap is added to the downward offset.
            offset = offset.copy(y = position.offset.y + arrowOffsetPx)
        }
        TooltipAlignment.BottomCenter -> {
            popupAlignment = Alignment.BottomCenter
            // Above the anchor, the gap is subtracted, pushing the bubble further up.
            offset = offset.copy(y = position.offset.y - arrowOffsetPx)
        }
        else -> { }
    }

    // The provider is rebuilt only when alignment or offset change. A changed centerPositionX
    // alone keeps the old globalAnchor.
    val positionProvider =
        remember(popupAlignment, offset) { TooltipAlignmentOffsetPositionProvider(
            popupAlignment = popupAlignment,
            offset = offset,
            horizontalPadding = horizontalPaddingPx,
            globalAnchor = position.centerPositionX,
            updateAnchor = { arrowPositionX.value = it }
        )
        }

    Popup(popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest, properties = PopupProperties(focusable = true)) {
        BubbleLayout(
            arrowPositionX = arrowPositionX.value,
            arrowHeight = arrowHeight,
            alignment = position.alignment,
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .background(color = backgroundColor, shape = shape)
        ) {
            content()
        }
    }
}

/**
 * Calculates the horizontal position of the tooltip by calculating the x center of the layout,
 * its width and height, and the view size. Chooses whether it should be displayed below or above the anchor view.
 *
 * @param view root view instance
 * @param coordinates parent layout coordinates [LayoutCoordinates]
 */
public fun calculateTooltipPopupPosition(view: View, coordinates: LayoutCoordinates?): TooltipPopupPosition = when {
    // Without coordinates, the default TooltipPopupPosition is used.
    coordinates == null -> TooltipPopupPosition()
    else -> {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val parentBounds = coordinates.boundsInWindow()

        // This is the space between the visible frame's top and the anchor's top.
        val toTopBounds = parentBounds.top - rect.top
        val toBottomBounds = rect.bottom - parentBounds.bottom

        // This is the anchor's horizontal midpoint in window pixels. For example, left 100 and
        // right 300 give 200.
        val centerPositionX = parentBounds.right - (parentBounds.right - parentBounds.left) / 2

        // This is the shift from the visible frame's centre. With a 1080px-wide frame at left 0,
        // centre 540, an anchor centre of 200 gives -340.
        val offset = centerPositionX - rect.centerX()

        when {
            // The tooltip goes on the side with more room. Ties go to BottomCenter, which places
            // it above the anchor with the arrow on its bottom edge.
            toTopBounds < toBottomBounds -> TooltipPopupPosition(
                offset = IntOffset(offset.toInt(), coordinates.size.height),
                alignment = TooltipAlignment.TopCenter,
                centerPositionX = centerPositionX
            )
            else -> TooltipPopupPosition(
                offset = IntOffset(offset.toInt(), -coordinates.size.height),
                alignment = TooltipAlignment.BottomCenter,
                centerPositionX = centerPositionX
            )
        }
    }
}

/**
 * A remembered interaction source with a null indication keeps the click but shows no ripple.
 */
public fun Modifier.noRippleClickable(onClick : () -> Unit) : Modifier = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val noRippleClickable = remember(onClick) {
        {
            onClick()
        }
    }

    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = noRippleClickable
    )
}
