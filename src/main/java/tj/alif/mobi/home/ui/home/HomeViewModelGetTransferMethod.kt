/*
 * Fetches the transfer-to-card method from the config repository and posts it to the given
 * LiveData.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

internal suspend fun getTransferMethod(
    mutableModel: MutableLiveData<UiTransferCategoryModel>,
    model: HomeViewModel,
) {
    mutableModel.postValue(model.configRepository.getTransferToCardMethod())
}
