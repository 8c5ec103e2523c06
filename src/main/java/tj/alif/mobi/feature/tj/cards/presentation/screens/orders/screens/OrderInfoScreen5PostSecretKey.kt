/*
 * Suspends until the view model's secret-key posting finishes. The caller decides where and when
 * to run it, using the scope it supplies.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

class OrderInfoScreen5PostSecretKey(
    private val viewModel: CardOrderViewModel
) {

    suspend operator fun invoke(
        coroutine: CoroutineScope
    ) {
        viewModel.postSecretKey()
    }
}
