package tj.alif.mobi.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tj.alif.mobi.domain.data.config.ConfigRepository

class ChangeLanguageViewModel constructor(private val configRepository: ConfigRepository) :
    ViewModel() {

    /**
     * Deletion runs in the background; this returns before it finishes.
     */
    fun clearCache() {
        viewModelScope.launch {
            configRepository.deleteAll()
        }
    }

}
