/*
 * Gives the language screen one action: wiping all data held by ConfigRepository in a coroutine
 * bound to this view model's lifetime.
 */
package tj.alif.mobi.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class ChangeLanguageViewModel @Inject constructor(private val configRepository: ConfigRepository) :
    ViewModel() {

    fun clearCache() {
        // The call returns before deleteAll completes, and the work is cancelled if the view model
        // is cleared first.
        viewModelScope.launch {
            configRepository.deleteAll()
        }
    }

}
