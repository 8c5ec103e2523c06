/*
 * Emits a single Loading resource into a collector of category-list resources and returns the
 * result of that emit.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory

internal suspend fun FlowCollector<Resource<List<MerchantCategory>>>.emitCategoriesLoading() =
    emit(Resource.Loading())
