/*
 * Converts each edit of the amount field to a whole number, capped at uiState's actualLimit, and
 * hands it to setAmount; blank text gives 0.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

class AmountChangeHandler(private val viewModel: TipsMainViewModel) :
    (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        val actualLimit = viewModel.uiState.value.actualLimit
        val tempAmount = if (it.text.isNotBlank()) {
            // Separators are stripped, so "1,250" becomes 1250; text that still fails to parse
            // falls back to the limit.
            it.text.replace(",", "").replace(".", "").toIntOrNull() ?: actualLimit.toInt()
        } else {
            0
        }
        val finalAmount = if (tempAmount >= actualLimit) actualLimit.toInt() else tempAmount
        viewModel.setAmount(finalAmount)

    }
}
