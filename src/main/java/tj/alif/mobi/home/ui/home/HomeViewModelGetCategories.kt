/*
 * Publishes category data to LiveData only when the repository call succeeded.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.CategoryPayload

internal fun getCategories(
    result: ResultData<CategoryPayload?>,
    category: MutableLiveData<CategoryPayload>
) {
    // Any other result leaves the previous value in place. A successful null payload is still
    // posted.
    if (result is ResultData.Success) category.postValue(result.data)
}
