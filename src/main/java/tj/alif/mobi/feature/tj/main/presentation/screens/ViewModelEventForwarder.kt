/*
 * An intent callback that passes every intent unchanged to the view model's onEventDispatcher, so
 * UI code can hold a plain function instead of the view model.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

private class ViewModelEventForwarder(
    private val viewModel: MainViewModel,
) : (MainIntent) -> Unit {
    override fun invoke(intent: MainIntent) {
        viewModel.onEventDispatcher(intent)
    }
}
