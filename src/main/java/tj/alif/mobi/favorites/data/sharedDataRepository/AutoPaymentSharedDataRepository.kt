/*
 * Declares shared auto-payment state: a mutable provider-field list, an observable date, and
 * suspend setters for the date and an add-template flag.
 */
package tj.alif.mobi.favorites.data.sharedDataRepository

import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

interface AutoPaymentSharedDataRepository {

    var providerFields: List<ProviderFieldsModel>

    val date : MutableStateFlow<String>

    suspend fun setAddTemplateFlag(show: Boolean)

    suspend fun setDate(date : String)
}
