/*
 * Forwards every installment limit result, whatever its state, unchanged into the view model's
 * limits stream, so collecting a limits flow with this mirrors that flow there.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitPayload

/**
 * @description Limits collector.
 */
internal class LimitsCollector(private val viewModel: InstallmentMainViewModel) : FlowCollector<Resource<InstallmentLimitPayload>> {

    override suspend fun emit(value: Resource<InstallmentLimitPayload>) {
        viewModel._limits.emit(value)
    }
}
