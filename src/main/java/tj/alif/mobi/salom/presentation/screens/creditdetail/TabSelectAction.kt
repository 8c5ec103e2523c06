package tj.alif.mobi.salom.presentation.screens.creditdetail

import tj.alif.mobi.salom.presentation.viewmodels.CreditDetailViewModel

/** Updates the selected detail tab in the ViewModel. */
internal class TabSelectAction(private val viewModel: CreditDetailViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Stores the index as given, with no range check.
        viewModel.activeTabState.value = index
    }
}
