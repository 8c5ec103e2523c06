/*
 * Asks the view model to load the current theme mode and then the current background, sending the
 * two intents in that order.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

private fun loadInitialThemeAndBackground(
    viewModel: MainViewModel,
) {
    viewModel.onEventDispatcher(MainIntent.LoadCurrentThemeMode)
    viewModel.onEventDispatcher(MainIntent.LoadCurrentBackground)
}
