// Stand-in for me.onebone:toolbar-compose's CollapsingToolbarState and CollapsingToolbarScaffoldState (the
// library is served by no registry here): the toolbar's current height between its collapsed and expanded
// heights, driven by scrolling.
package me.onebone.toolbar

import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState {
    /** The height now, in pixels. */
    var height: Int by mutableIntStateOf(initial)
        private set

    var minHeight: Int by mutableIntStateOf(0)
        private set

    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        private set

    /** 1 when fully expanded, 0 when collapsed. */
    val progress: Float
        get() = if (minHeight == maxHeight) 0f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    private var deferredConsumption = 0f

    private val scrollableState = ScrollableState { value ->
        val consume = if (value < 0) maxOf(minHeight.toFloat() - height, value) else minOf(maxHeight.toFloat() - height, value)
        val current = consume + deferredConsumption
        val currentInt = current.toInt()
        if (current.absoluteValue() > 0) {
            height += currentInt
            deferredConsumption = current - currentInt
        }
        consume
    }

    internal fun updateBounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max)
    }

    override val isScrollInProgress: Boolean get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollableState.scroll(scrollPriority, block)

    suspend fun expand(duration: Int = 200) {
        animateScrollBy((maxHeight - height).toFloat(), tween(duration))
    }

    suspend fun collapse(duration: Int = 200) {
        animateScrollBy((minHeight - height).toFloat(), tween(duration))
    }

    private fun Float.absoluteValue() = if (this < 0) -this else this
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarState(initial: Int = Int.MAX_VALUE): CollapsingToolbarState =
    rememberSaveable(saver = Saver(save = { it.height }, restore = { CollapsingToolbarState(it) })) {
        CollapsingToolbarState(initial)
    }

/**
 * The library remembers the scaffold state with rememberSaveable and also keeps a vertical offset
 * for its EnterAlways strategies; this stub builds a new state on every call, and that state holds
 * only the toolbar state.
 */
@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState()
): CollapsingToolbarScaffoldState = CollapsingToolbarScaffoldState(toolbarState)

