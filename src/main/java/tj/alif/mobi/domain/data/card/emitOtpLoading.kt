/*
 * Emits a Loading resource into a collector of OTP state results, suspending while the collector
 * handles it.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.OTPState

internal suspend fun FlowCollector<Resource<OTPState>>.emitOtpLoading() {
    emit(Resource.Loading())
}
