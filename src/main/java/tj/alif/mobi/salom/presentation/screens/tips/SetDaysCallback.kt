/*
 * Adapts a Float callback to the view model's whole-number day setter.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

internal class SetDaysCallback(
    private val viewModel: TipsMainViewModel,
) : (Float) -> Unit {
    override fun invoke(days: Float) {
        // toInt truncates toward zero, so 6.9 becomes 6.
        viewModel.setDays(days.toInt())
    }
}
