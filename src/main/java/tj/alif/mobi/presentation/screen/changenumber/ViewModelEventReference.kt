/*
 * Exposes the view model's dispatcher as a plain function value, forwarding each intent unchanged
 * to onEventDispatcher.
 */
package tj.alif.mobi.presentation.screen.changenumber

import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent

class ViewModelEventReference(
    private val viewModel: ChangeMobiNumberViewModel
): (ChangeMobiNumberIntent) -> Unit {

    override fun invoke(intent: ChangeMobiNumberIntent) {
        viewModel.onEventDispatcher(intent)
    }

}
