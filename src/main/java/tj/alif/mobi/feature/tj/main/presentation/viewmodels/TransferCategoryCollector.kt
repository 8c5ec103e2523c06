/*
 * Forwards only the models of successful resources to the given LiveData through postValue, so
 * emission may happen off the main thread. Null and non-success values are dropped.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

private class TransferCategoryCollector(
	private val response: MutableLiveData<UiTransferCategoryModel>
) : FlowCollector<Resource<UiTransferCategoryModel>?> {
	override suspend fun emit(value: Resource<UiTransferCategoryModel>?) {
		if (value is Resource.Success) {
			response.postValue(value.model)
		}
	}
}
