/*
 * Scans transfer country lists from a flow and posts each IBAN-type category whose country code
 * begins the given IBAN.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

class IbanCategoryCollector(
    private val iban: String,
    private val resp: MutableLiveData<UiTransferCategoryModel>
) : FlowCollector<Resource<List<TransferCountry>>> {

    override suspend fun emit(value: Resource<List<TransferCountry>>) {
        if (value is Resource.Success) {
            // A success with a null model acts as an empty list; non-success values post nothing.
            val list = value.model ?: emptyList()
            list.forEach { transfer ->
                if (iban.startsWith(transfer.code)) {
                    transfer.options.orEmpty().forEach { category ->
                        if (category.type == TransferCategory.BYIBAN.type) {
                            // postValue may coalesce rapid posts, so observers can see only the
                            // last match.
                            resp.postValue(category)
                        }
                    }
                }
            }
        }
    }
}
