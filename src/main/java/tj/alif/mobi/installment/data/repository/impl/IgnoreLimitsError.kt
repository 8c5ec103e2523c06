/*
 * Ignores a Throwable for a limit payload flow; the body is only Unit, so no value is emitted.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitPayload

private suspend fun FlowCollector<Resource<InstallmentLimitPayload>>.ignoreLimitsError(e: Throwable) = Unit
