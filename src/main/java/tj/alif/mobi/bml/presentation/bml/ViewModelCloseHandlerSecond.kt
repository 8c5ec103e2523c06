/*
 * No-argument callback that sends CloseIntent to the held view model every time it is invoked.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.bml.presentation.action.MainIntent

class ViewModelCloseHandlerSecond(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(MainIntent.CloseIntent)
    }
}
