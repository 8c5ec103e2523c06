/*
 * Swallows a Throwable for a FAQ flow: nothing is emitted and Unit is returned.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.FaqModel

private suspend fun FlowCollector<Resource<FaqModel>>.ignoreFaqsError(e: Throwable) = Unit
