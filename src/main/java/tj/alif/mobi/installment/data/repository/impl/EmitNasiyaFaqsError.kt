/*
 * Converts a caught Throwable into a single Resource.Error on a FAQ flow; a null message reaches
 * the Error as the text null because toString is called on it.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.FaqModel

private suspend fun FlowCollector<Resource<FaqModel>>.emitNasiyaFaqsError(e: Throwable) {
    emit(
        Resource.Error(
            message = e.message.toString()
        )
    )
}
