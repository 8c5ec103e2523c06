/*
 * Turns a Unit signal into a fetch of cards and accounts by the main view model.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

/**
 * Reloads cards and accounts once the fragment is resumed.
 * */
internal class CardsAndAccountsObserver(
    private val fragment: Fragment,
    private val homeScreenViewModel: MainViewModel
) : Observer<Unit?> {
    /**
     * The value is ignored, so any emission, null included, triggers a reload. Each emission
     * starts its own coroutine in the fragment's lifecycle scope.
     */
    override fun onChanged(t: Unit?) {
        fragment.lifecycleScope.launchWhenResumed {
            homeScreenViewModel.onEventDispatcher(MainIntent.GetCardsAndAccounts)
        }
    }
}
