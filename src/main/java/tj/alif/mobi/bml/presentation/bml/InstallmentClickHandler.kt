/*
 * Click callback that first sends CloseIntent to the view model, then passes NavigateInstallment
 * to the navigation handler.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.bml.presentation.action.MainIntent

class InstallmentClickHandler(private val viewModel: MainViewModel, private val navigationHandler: (MainIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(MainIntent.CloseIntent)
        navigationHandler(MainIntent.NavigateInstallment)
    }
}
