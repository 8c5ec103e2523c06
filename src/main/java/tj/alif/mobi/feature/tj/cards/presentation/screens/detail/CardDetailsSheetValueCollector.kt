/*
 * Collects bottom sheet values and, each time Hidden arrives, asks the view model to clear its
 * Visa default account state. All other sheet values are ignored.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel

@OptIn(ExperimentalMaterialApi::class)
internal class CardDetailsSheetValueCollector(private val viewModel: CardDetailsViewModel) : FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        if (value == ModalBottomSheetValue.Hidden) {
            viewModel.clearStateVisaDefaultAccount()
        }
    }
}
