package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

class AmountSliderHandler(
    private val viewModel: TipsMainViewModel,
    private val amount: TextFieldValue,
) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        val actualLimit = viewModel.uiState.value.actualLimit
        var min = if (actualLimit != 0F) amount.text.toFloat() else 0F

        // With a nonzero limit the floor is 100, or the limit itself when it is lower.
        // A zero limit gives the range 0..0.
        min = if (actualLimit != 0F) minOf(100F, actualLimit) else 0F
        val max = actualLimit

        val tempVal = when {
            // Reaching the limit returns it unchanged; other values are clamped before
            // roundToNearestTenNew.
            newValue >= max -> max
            else -> roundToNearestTenNew(newValue.coerceIn(min, max))
        }

        viewModel.setAmount(tempVal.toInt())
    }

}
