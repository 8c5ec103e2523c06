// Stand-in for me.onebone:toolbar-compose's CollapsingToolbarScaffold and CollapsingToolbar (the library
// is served by no registry here): lays out a collapsing toolbar over a body and collapses the toolbar
// as the body is scrolled.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/** How scrolling the body moves the toolbar. */
enum class ScrollStrategy {
    /** The toolbar collapses before the body scrolls up, and expands once the body is back at its top. */
    ExitUntilCollapsed
}

/**
 * Only pin and road are offered in this stub; the library's toolbar scope also has a parallax
 * modifier, which is absent here.
 */
interface CollapsingToolbarScope {
    /** Keeps the child still at the toolbar's top while the toolbar collapses. */
    fun Modifier.pin(): Modifier

    /** Moves the child from [whenExpanded] to [whenCollapsed] as the toolbar collapses. */
    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier
}

interface CollapsingToolbarScaffoldScope {
    fun Modifier.align(alignment: Alignment): Modifier
}

private object PinInfo
private class RoadInfo(val whenCollapsed: Alignment, val whenExpanded: Alignment)

private class InfoModifier(private val info: Any) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = info
}

private object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
    override fun Modifier.pin(): Modifier = this.then(InfoModifier(PinInfo))

    override fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
        this.then(InfoModifier(RoadInfo(whenCollapsed, whenExpanded)))
}

private class ScaffoldScopeInstance(private val boxScope: BoxScope) : CollapsingToolbarScaffoldScope {
    override fun Modifier.align(alignment: Alignment): Modifier = with(boxScope) { this@align.align(alignment) }
}

/**
 * This stub's connection handles only scroll deltas, not flings, so the toolbar stops moving when
 * the finger lifts; the library's connection also passes leftover fling velocity to the toolbar
 * state.
 */
private class ExitUntilCollapsedConnection(private val state: CollapsingToolbarState, private val enabled: Boolean) :
    NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled || available.y >= 0) return Offset.Zero
        return Offset(0f, state.dispatchRawDelta(available.y))
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!enabled || available.y <= 0) return Offset.Zero
        return Offset(0f, state.dispatchRawDelta(available.y))
    }
}

/**
 * The toolbar's height runs from its shortest child (collapsed) to its tallest (expanded); pinned children
 * stay at the top, road children slide between their two alignments, the others scroll away with it.
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    clipToBounds: Boolean = true,
    collapsingToolbarState: CollapsingToolbarState,
    content: @Composable CollapsingToolbarScope.() -> Unit
) {
    Layout(
        content = { CollapsingToolbarScopeInstance.content() },
        modifier = if (clipToBounds) modifier.clipToBounds() else modifier
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity)
        val placeables = measurables.map { it.measure(loose) }
        val minHeight = (placeables.minOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val maxHeight = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        collapsingToolbarState.updateBounds(minHeight, maxHeight)
        val height = collapsingToolbarState.height
        val progress = collapsingToolbarState.progress
        layout(width, height) {
            placeables.forEachIndexed { i, placeable ->
                when (val info = measurables[i].parentData) {
                    is PinInfo -> placeable.placeRelative(0, 0)
                    is RoadInfo -> {
                        val size = IntSize(placeable.width, placeable.height)
                        val space = IntSize(width, height)
                        val collapsed = info.whenCollapsed.align(size, space, layoutDirection)
                        val expanded = info.whenExpanded.align(size, space, layoutDirection)
                        placeable.place(
                            collapsed.x + ((expanded.x - collapsed.x) * progress).roundToInt(),
                            collapsed.y + ((expanded.y - collapsed.y) * progress).roundToInt()
                        )
                    }
                    else -> placeable.placeRelative(0, height - maxHeight)
                }
            }
        }
    }
}

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    toolbarClipToBounds: Boolean = true,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit
) {
    // This stub's ScrollStrategy has only ExitUntilCollapsed, so every scaffold behaves that way;
    // the library also offers EnterAlways and EnterAlwaysCollapsed.
    val connection = remember(state, scrollStrategy, enabled) {
        when (scrollStrategy) {
            ScrollStrategy.ExitUntilCollapsed -> ExitUntilCollapsedConnection(state.toolbarState, enabled)
        }
    }
    Layout(
        content = {
            CollapsingToolbar(toolbarModifier, toolbarClipToBounds, state.toolbarState, toolbar)
            Box { ScaffoldScopeInstance(this).body() }
        },
        modifier = modifier.nestedScroll(connection)
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbar = measurables[0].measure(loose)
        val bodyMax = if (constraints.hasBoundedHeight) (constraints.maxHeight - toolbar.height).coerceAtLeast(0) else Constraints.Infinity
        val body = measurables[1].measure(loose.copy(maxHeight = bodyMax))
        val width = maxOf(toolbar.width, body.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (toolbar.height + body.height).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            body.placeRelative(0, toolbar.height)
            toolbar.placeRelative(0, 0)
        }
    }
}
