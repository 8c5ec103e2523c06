/*
 * Fetches a FAQ model from the config repository on the view model's coroutine scope and hands the
 * possibly null result to the screen as LiveData.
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
class FaqViewModel @Inject constructor(private val configRepository: ConfigRepository) : ViewModel() {

    fun getFaqs(path: String, isSection: Boolean, search: String): LiveData<FaqModel?> {
        // Each call gets its own LiveData, which stays empty until the repository returns, so
        // observers of an earlier call never see this result.
        val faqs: MutableLiveData<FaqModel?> = MutableLiveData()
        viewModelScope.launch {
            val data = configRepository.getFAQ(path, isSection, search)
            faqs.postValue(data)
        }
        return faqs
    }
}
