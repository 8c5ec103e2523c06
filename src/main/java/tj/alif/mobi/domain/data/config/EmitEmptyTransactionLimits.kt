/*
 * Emits an empty list of transaction limits into a flow collector.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.config.TransactionLimits

private suspend fun FlowCollector<List<TransactionLimits>>.emitEmptyTransactionLimits() {
    emit(arrayListOf())
}
