/*
 * Error handler for category requests that ignores the throwable and emits nothing, so collectors
 * receive no Error resource.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory

internal fun FlowCollector<Resource<List<MerchantCategory>>>.handleCategoriesError(e: Throwable) = Unit
