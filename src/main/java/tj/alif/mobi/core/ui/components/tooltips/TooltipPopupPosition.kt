package tj.alif.mobi.core.ui.components.tooltips

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Side of the anchor the tooltip goes to: TopCenter puts the bubble below the anchor with the arrow
 * on its top edge, BottomCenter puts it above with the arrow on its bottom edge.
 */
public enum class TooltipAlignment {
    TopCenter,
    BottomCenter
}

/**
 * Where a tooltip is shown: offset from the anchor (y moves it below or above, x is the anchor
 * centre's shift from the window centre), the side it goes to, and the anchor's centre x in
 * window pixels.
 */
public data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset(0, 0),
    val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    val centerPositionX: Float = 0f,
)

/**
 * Places the popup by popupAlignment against the anchor, moved by offset vertically, and centred
 * on globalAnchor horizontally; it is kept inside the window. updateAnchor receives the arrow x
 * inside the bubble (which sits horizontalPadding inside the popup), so the arrow keeps pointing
 * at the anchor when the bubble is pushed back from a window edge.
 */
internal class TooltipAlignmentOffsetPositionProvider(
    private val popupAlignment: Alignment,
    private val offset: IntOffset,
    private val horizontalPadding: Float,
    private val globalAnchor: Float,
    private val updateAnchor: (Float) -> Unit,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The popup's aligned point is put on the anchor's aligned point, then moved by offset.y.
        val anchorPoint = popupAlignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)
        val popupPoint = popupAlignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        val y = anchorBounds.top + anchorPoint.y - popupPoint.y + offset.y

        val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val x = (globalAnchor - popupContentSize.width / 2f).toInt().coerceIn(0, maxX)

        updateAnchor(globalAnchor - x - horizontalPadding)
        return IntOffset(x, y)
    }
}
