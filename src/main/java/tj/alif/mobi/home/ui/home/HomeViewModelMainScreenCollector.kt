/*
 * Feeds each emitted main-screen resource into the view model's body and top LiveData. Each part
 * is posted only when it differs from the current value.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.MainScreenModel

internal class HomeViewModelMainScreenCollector(private val model: HomeViewModel) :
    FlowCollector<Resource<MainScreenModel?>> {
    override suspend fun emit(value: Resource<MainScreenModel?>) {
        val appData = value.model


        // A resource with no model posts nothing.
        appData?.let {
            if (model.appDataBodyItems.value == null || model.appDataBodyItems.value != it.body)
                // The !! requires body to be non-null whenever it differs from the stored value.
                model.appDataBodyItems.postValue(it.body!!)

            if (model.appDataTopItem.value == null || model.appDataTopItem.value != it.top)
                // A null top is never posted, so the earlier top item stays.
                it.top?.let { it1 -> model.appDataTopItem.postValue(it1) }
        }


    }
}
