/*
 * No-argument callback that sends CloseIntent to the view model each time it runs.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.bml.presentation.action.MainIntent

class ViewModelCloseHandler(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(MainIntent.CloseIntent)
    }
}
