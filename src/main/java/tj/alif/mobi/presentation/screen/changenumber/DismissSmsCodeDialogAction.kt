/*
 * Wraps dismissal of the SMS code dialog as a no-argument callback that sends DismissSmsCodeDialog
 * to the view model.
 */
package tj.alif.mobi.presentation.screen.changenumber

import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent

class DismissSmsCodeDialogAction(private val viewModel: ChangeMobiNumberViewModel): () -> Unit {

    override fun invoke() {
        viewModel.onEventDispatcher(
            ChangeMobiNumberIntent.DismissSmsCodeDialog
        )
    }
}
