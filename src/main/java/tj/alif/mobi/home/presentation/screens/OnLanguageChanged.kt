/*
 * When a language change targets the main screen, reloads cards, banner and pray time in the view
 * model; otherwise does nothing.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.ui.common.ChangeLanguageState
import tj.alif.mobi.home.presentation.viewmodels.HomeViewModel
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent

internal fun onLanguageChanged(
    changedLanguage: ChangeLanguageState,
    viewModel: HomeViewModel,
    owner: LifecycleOwner
) {
    if (changedLanguage.mainScreen) {
        viewModel.onEventDispatcher(HomeIntent.LoadCards)
        viewModel.onEventDispatcher(HomeIntent.LoadBanner)
        viewModel.onEventDispatcher(HomeIntent.LoadPrayTime)
        // Emitting suspends, so it is launched in the owner's lifecycle scope after the three
        // intents are dispatched.
        owner.lifecycleScope.launch { emitChangedLanguage(changedLanguage) }
    }
}
