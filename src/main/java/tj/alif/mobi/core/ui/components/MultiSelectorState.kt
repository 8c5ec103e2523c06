/*
 * Contract exposing corner values, a Float selected index and text colors; selectOption receives a
 * CoroutineScope to launch work in.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

abstract interface MultiSelectorState {
    val startCorner: Int

    val endCorner: Int

    val selectedIndex: Float

    val textColors: List<Color>

    fun selectOption(scope: CoroutineScope, index: Int)
}
