/*
 * Click callback that passes OpenMyId to the navigation handler first, then sends CloseIntent to
 * the view model.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.bml.presentation.action.MainIntent

class MyIdClickHandler(private val navigationHandler: (MainIntent) -> Unit, private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        navigationHandler(MainIntent.OpenMyId)
        viewModel.eventDispatcher(MainIntent.CloseIntent)
    }
}
