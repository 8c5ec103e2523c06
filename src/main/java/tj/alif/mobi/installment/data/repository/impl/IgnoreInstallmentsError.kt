/*
 * Discards an installments-list error by returning Unit, so the flow receives no value for that
 * Throwable.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment

private suspend fun FlowCollector<Resource<List<Installment>>>.ignoreInstallmentsError(e: Throwable) = Unit
