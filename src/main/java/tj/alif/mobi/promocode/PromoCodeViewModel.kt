/*
 * Starts a background history request filtered to promo codes and posts its result to histories,
 * then stores the promo code returned by the config repository.
 */
package tj.alif.mobi.promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.history.HistoryRepository

class PromoCodeViewModel(
    private val configRepository: ConfigRepository,
    private val historyRepository: HistoryRepository
) : ViewModel() {

    val histories = MutableLiveData<HistoryModel>()

    private val promoCode: LiveData<Any>

    init {
        val params = JSONObject().apply { put("filterby", "promoCode") }
        viewModelScope.launch {
            val model = historyRepository.getHistoryByParams(params)
            // postValue lets the result be set from the coroutine's thread, not only the main
            // thread.
            histories.postValue(model)
        }
        // Runs after launch returns, so the history request is already started before this call.
        promoCode = configRepository.getPromoCode()
    }
}
