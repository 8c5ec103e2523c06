/*
 * Serves FAQ content from ConfigRepository as LiveData, loaded in viewModelScope.
 */
package tj.alif.mobi.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
) : ViewModel() {

    /**
     * Each call returns a new, empty LiveData at once; the repository result is posted to it
     * later, and nothing is cached between calls.
     */
    fun getFaqs(path: String, isSection: Boolean, search: String): LiveData<FaqModel> = MutableLiveData<FaqModel>().apply {
        viewModelScope.launch {
            postValue(configRepository.getFAQ(path, isSection, search))
        }
    }

}
