/*
 * Tracks a long-press drag over a LazyList so its items can be reordered. dragGestureHandler feeds
 * pointer events in: onDragStart picks the visible item under the finger, onDrag adds up the
 * distance and moves the dragged index onto each neighbour it passes, reporting every swap to
 * onItemMove, and onDragInterrupted clears everything. During the drag, checkForOverScroll gives
 * how far to scroll the list, and only one scroll job runs at a time. The fields are Compose
 * state, so composition that reads elementDisplacement or currentIndexOfDraggedListItem redraws
 * when they change.
 */
package tj.alif.mobi.core.ui.common

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drag-to-reorder state of a lazy list. A long press picks up the item under the finger; while it
 * is dragged past a neighbour, onItemMove(from, to) reports the swap and the dragged index follows
 * it. elementDisplacement is how far the picked item is drawn from its laid-out place.
 */
class DragDropListState(
    val lazyListState: LazyListState,
    private val onItemMove: (Int, Int) -> Unit,
) {
    /**
     * Sum of all drag deltas along the main axis since the drag began; only onDragInterrupted
     * resets it.
     */
    private var draggedDistance by mutableFloatStateOf(0f)
    /**
     * Layout info taken at drag start; its offset stays fixed while the list moves, so it anchors
     * the displacement and overscroll math.
     */
    private var initiallyDraggedElement by mutableStateOf<LazyListItemInfo?>(null)
    /**
     * Set by onDragStart and read by onDrag to take the y or the x part of each delta.
     */
    private var vertical = true

    var currentIndexOfDraggedListItem by mutableStateOf<Int?>(null)
        private set

    /**
     * Start and end edges of the picked item as laid out at drag start; null when nothing is
     * picked.
     */
    private val initialOffsets: Pair<Int, Int>?
        get() = initiallyDraggedElement?.let { Pair(it.offset, it.offset + it.size) }

    /**
     * Current layout info of the dragged index; null once that item has left the visible items.
     */
    private val currentElement: LazyListItemInfo?
        get() = currentIndexOfDraggedListItem?.let { index ->
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        }

    /**
     * Original start plus distance dragged, minus where the item is laid out now. Example: picked
     * at offset 100, dragged 150, and after a swap laid out at 200: it is drawn 50 past its slot.
     */
    val elementDisplacement: Float?
        get() = currentElement?.let { item ->
            (initiallyDraggedElement?.offset ?: 0) + draggedDistance - item.offset
        }

    fun onDragStart(offset: Offset, vertical: Boolean) {
        this.vertical = vertical
        val position = if (vertical) offset.y else offset.x
        // The finger must fall within an item's span, both ends included; if no item matches,
        // nothing is picked and later onDrag calls do nothing.
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> position.toInt() in item.offset..(item.offset + item.size) }
            ?.also {
                currentIndexOfDraggedListItem = it.index
                initiallyDraggedElement = it
            }
    }

    fun onDragInterrupted() {
        draggedDistance = 0f
        currentIndexOfDraggedListItem = null
        initiallyDraggedElement = null
    }

    fun onDrag(offset: Offset) {
        draggedDistance += if (vertical) offset.y else offset.x

        // The dragged item's edges now: the edges it had at drag start, shifted by
        // draggedDistance.
        initialOffsets?.let { (topOffset, bottomOffset) ->
            val startOffset = topOffset + draggedDistance
            val endOffset = bottomOffset + draggedDistance

            // Candidates are the visible items that overlap the dragged span, apart from the
            // hovered one. Moving forward, the first candidate whose end the dragged end has
            // passed is chosen; moving back, the first whose start the dragged start has passed.
            // Example: edges 100–200 dragged 160 give 260–360, so a neighbour at 200–300 is
            // passed.
            currentElement?.let { hovered ->
                lazyListState.layoutInfo.visibleItemsInfo
                    .filterNot { item ->
                        item.offset + item.size < startOffset || item.offset > endOffset || hovered.index == item.index
                    }
                    .firstOrNull { item ->
                        val delta = startOffset - hovered.offset
                        when {
                            delta > 0 -> endOffset > item.offset + item.size
                            else -> startOffset < item.offset
                        }
                    }
                    ?.also { item ->
                        currentIndexOfDraggedListItem?.let { current -> onItemMove.invoke(current, item.index) }
                        // The dragged index follows the swap, so the next onDrag measures from the
                        // new slot.
                        currentIndexOfDraggedListItem = item.index
                    }
            }
        }
    }

    /**
     * How far the list should scroll because the dragged item is pushed past the viewport's start
     * or end; 0 while it is inside.
     */
    fun checkForOverScroll(): Float {
        return initiallyDraggedElement?.let {
            val startOffset = it.offset + draggedDistance
            val endOffset = it.offset + it.size + draggedDistance
            val viewportEnd = lazyListState.layoutInfo.viewportEndOffset
            val viewportStart = lazyListState.layoutInfo.viewportStartOffset
            when {
                // Only the edge in the direction of the drag counts. Example: end 1050 against
                // viewportEnd 1000 gives 50; dragging back, a start of -30 against viewportStart 0
                // gives -30.
                draggedDistance > 0 -> (endOffset - viewportEnd).takeIf { diff -> diff > 0 }
                draggedDistance < 0 -> (startOffset - viewportStart).takeIf { diff -> diff < 0 }
                else -> null
            }
        } ?: 0f
    }
}

/**
 * remember has no keys, so the state, and the onItemMove it holds, are those of the first
 * composition.
 */
@Composable
fun rememberDragDropListState(
    lazyListState: LazyListState = rememberLazyListState(),
    onItemMove: (Int, Int) -> Unit,
): DragDropListState = remember { DragDropListState(lazyListState, onItemMove) }

/**
 * Long-press-then-drag handling for a list driven by dragDropListState. While the dragged item is
 * pushed past the viewport edge the list is scrolled in scope, one job at a time in overscrollJob.
 */
fun Modifier.dragGestureHandler(
    vertical: Boolean,
    scope: CoroutineScope,
    dragDropListState: DragDropListState,
    overscrollJob: MutableState<Job?>,
    onDragEnd: () -> Unit,
): Modifier = this.pointerInput(Unit) {
    // On each drag event the change is consumed and the state updated. Then, unless a scroll job
    // is still running, the list is scrolled by the overscroll amount, or the last job is
    // cancelled when there is none. onDragEnd resets the state before calling the caller's
    // callback, while a cancelled drag only resets it.
    detectDragGesturesAfterLongPress(
        onDrag = { change, offset ->
            change.consume()
            dragDropListState.onDrag(offset)

            if (overscrollJob.value?.isActive == true) return@detectDragGesturesAfterLongPress

            dragDropListState.checkForOverScroll()
                .takeIf { it != 0f }
                ?.let { overscrollJob.value = scope.launch { dragDropListState.lazyListState.scrollBy(it) } }
                ?: run { overscrollJob.value?.cancel() }
        },
        onDragStart = { offset -> dragDropListState.onDragStart(offset, vertical) },
        onDragEnd = {
            dragDropListState.onDragInterrupted()
            onDragEnd()
        },
        onDragCancel = { dragDropListState.onDragInterrupted() }
    )
}
