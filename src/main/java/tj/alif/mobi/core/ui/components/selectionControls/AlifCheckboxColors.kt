/*
 * Declares how a checkbox obtains its box, checkmark and border colors, each returned as Compose
 * State for the given toggle state.
 */
package tj.alif.mobi.core.ui.components.selectionControls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

interface AlifCheckboxColors {
    @Composable
    fun boxColor(enabled: Boolean, state: ToggleableState): State<Color>

    /**
     * Takes no enabled flag, so the checkmark color can vary only with the toggle state.
     */
    @Composable
    fun checkmarkColor(state: ToggleableState): State<Color>

    @Composable
    fun borderColor(enabled: Boolean, state: ToggleableState): State<Color>

}
