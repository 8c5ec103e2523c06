/*
 * Declares payment and provider lookup: paying with JSON parameters, searching providers by text
 * and listing them by category.
 */
package tj.alif.mobi.domain.data.providers

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.provider.BaseProvider

interface PaymentProviderRepository {

    fun pay(params: JSONObject): Flow<Resource<PaymentModel>>

    fun searchProvider(searchRequest: String): Flow<ResultData<List<BaseProvider>>>

    /**
     * The emitted list is nullable, and withServiceName has no default value.
     */
    fun getProvider(categoryId: Int, withServiceName: Boolean): Flow<List<BaseProvider>?>
}
