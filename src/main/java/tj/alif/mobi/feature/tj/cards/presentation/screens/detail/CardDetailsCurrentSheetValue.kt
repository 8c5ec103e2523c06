/*
 * Wraps a modal bottom sheet state as a no-argument function that reports the sheet's position.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlin.jvm.functions.Function0

@OptIn(ExperimentalMaterialApi::class)
internal class CardDetailsCurrentSheetValue(private val sheetState: ModalBottomSheetState) : Function0<ModalBottomSheetValue> {
    /**
     * The value is read on each call rather than stored, so it reflects the sheet after any swipe
     * or animation.
     */
    override fun invoke(): ModalBottomSheetValue =
        sheetState.currentValue
}
