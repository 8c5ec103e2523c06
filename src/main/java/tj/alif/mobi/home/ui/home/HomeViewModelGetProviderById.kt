/*
 * Forwards a successful provider lookup to LiveData.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel

internal fun getProviderById(
    result: ResultData<ProviderPayloadModel?>,
    provider: MutableLiveData<ProviderPayloadModel>
) {
    // Any other result posts nothing, so observers keep the last provider.
    if (result is ResultData.Success) {
        provider.postValue(result.data)
    }
}
