/*
 * Reacts to the shared changedCardAccount flag. A true value triggers a remote reload of cards and
 * accounts through the main view model, then sets the flag back to false.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

/**
 * When cards or accounts have changed, loads them from the server and resets the flag.
 * */
internal class ChangedCardAccountObserver(
    private val fragment: Fragment,
    private val homeScreenViewModel: MainViewModel
) : Observer<Boolean> {
    override fun onChanged(isChanged: Boolean) {
        if (isChanged) {
            fragment.lifecycleScope.launch {
                homeScreenViewModel.onEventDispatcher(MainIntent.LoadCardsAndAccountsRemote)
            }
            // Resetting the flag stops a new observer, or a re-subscription, from seeing true
            // again and reloading. The posted false comes back to this observer and is ignored.
            LiveBus.changedCardAccount.postValue(false)
        }
    }
}
