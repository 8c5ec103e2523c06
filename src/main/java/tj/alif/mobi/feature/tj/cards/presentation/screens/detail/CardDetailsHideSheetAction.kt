/*
 * Lets a plain callback hide a modal bottom sheet by launching the suspending hide in the supplied
 * coroutine scope.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CardDetailsHideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : Function0<Unit> {
    override fun invoke() {
        // hide() suspends until the animation ends, so invoke launches it and returns at once.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
