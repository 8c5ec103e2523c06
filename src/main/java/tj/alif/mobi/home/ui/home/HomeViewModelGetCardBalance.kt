/*
 * Fetches a single card's balance by id and publishes it to LiveData for observers.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.model.card.Balance

internal suspend fun getCardBalance(
    mutableBalance: MutableLiveData<Balance>,
    model: HomeViewModel,
    id: String,
){
    // The lookup runs on the IO dispatcher, and postValue can be called from there without
    // switching back to the main thread.
    withContext(Dispatchers.IO) {
        mutableBalance.postValue(model.cardRepository.getCardBalanceAsync(id))
    }
}
