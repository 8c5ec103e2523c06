/*
 * Keeps auto-payment state in memory, with provider fields in a LiveData and the date and
 * add-template flag in StateFlows that the suspend setters emit into.
 */
package tj.alif.mobi.favorites.data.sharedDataRepository

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

class AutoPaymentSharedDataRepositoryImpl @Inject constructor(

) : AutoPaymentSharedDataRepository {

    private val _sharedData = MutableLiveData<Any>()
    private val _fieldsModel = MutableLiveData<List<ProviderFieldsModel>>()

    /**
     * Starts as an empty string, and collectors see no new value when the same date is emitted
     * twice.
     */
    override val date: MutableStateFlow<String> = MutableStateFlow("")


    /**
     * Reads as an empty list until first set, and the setter writes LiveData.value, which throws
     * if called off the main thread.
     */
    override var providerFields: List<ProviderFieldsModel>
        get() = _fieldsModel.value ?: emptyList()
        set(value) {
            _fieldsModel.value = value
        }

    private val openAddTemplate = MutableStateFlow(false)

    override suspend fun setAddTemplateFlag(show: Boolean) {
        openAddTemplate.emit(show)
    }

    override suspend fun setDate(date: String) {
        // The this prefix is needed because the parameter shadows the property.
        this.date.emit(date)
    }



}
