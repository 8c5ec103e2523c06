/*
 * Turns a map-navigation callback into a no-argument action that passes along the view model's
 * category data.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal class CashbackNavigateToMapAction(
    private val navigateToMap: (List<String>, HashMap<Int, String>) -> Unit,
    private val viewModel: CashbackMainViewModel
) : () -> Unit {

    override fun invoke() {
        // Both values are read at call time, so the current categories are sent.
        navigateToMap(
            viewModel.categoriesName,
            viewModel.categories
        )
    }
}
