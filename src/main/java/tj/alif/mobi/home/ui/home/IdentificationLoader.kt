/*
 * Requests identification info with the given JSON params and posts the repository's result to the
 * caller's LiveData.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import tj.alif.mobi.core.model.config.InfoModel

suspend fun HomeViewModel.loadIdentification(
    data: MutableLiveData<InfoModel>,
    params: JSONObject
) {
    val identity = configRepository.identification(params)
    data.postValue(identity)
}
