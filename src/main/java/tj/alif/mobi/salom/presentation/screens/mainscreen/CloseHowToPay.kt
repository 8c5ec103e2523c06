/*
 * Marks the how-to-pay view for closing by setting the view model's onHowToPayClose value to true
 * whenever invoked.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import tj.alif.mobi.salom.presentation.viewmodels.CreditsMainScreenVM

private class CloseHowToPay(private val viewModel: CreditsMainScreenVM) : () -> Unit {
    override fun invoke() {
        viewModel.onHowToPayClose.value = true
    }
}
