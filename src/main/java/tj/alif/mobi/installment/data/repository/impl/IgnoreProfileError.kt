/*
 * Ignores a Throwable for a profile payload flow; it emits nothing and returns Unit without
 * reaching any suspension point.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentProfilePayload

private suspend fun FlowCollector<Resource<InstallmentProfilePayload>>.ignoreProfileError(e: Throwable) = Unit
