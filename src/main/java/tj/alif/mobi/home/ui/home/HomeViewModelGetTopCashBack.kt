/*
 * Fetches the top cashback entries from the cashback repository and posts them to the supplied
 * LiveData.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.core.model.cashback.TopCashBackModel

internal suspend fun getTopCashBack(
    topCashBacks: MutableLiveData<TopCashBackModel>,
    model: HomeViewModel
) {
    topCashBacks.postValue(model.cashBackRepository.getTopCashBacks())
}
