/*
 * A no-argument Boolean function that is true once the raw scroll offset, taken as dp, passes 72.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.dp

internal class ScrollPastThreshold(
    private val scrollState: ScrollState
) : () -> Boolean{

    override fun invoke(): Boolean {
        return scrollState.value.dp > 72.dp
    }
}
