/*
 * Relays each OTP result into the view model's shared flow; since that flow has no replay, a
 * result emitted while nothing collects is lost.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentAttachCardOtp

internal class SendOtpCollector(private val viewModel: InstallmentCardViewModel) : FlowCollector<Resource<InstallmentAttachCardOtp>> {
    override suspend fun emit(value: Resource<InstallmentAttachCardOtp>) {
        viewModel._attachCardOtp.emit(value)
    }
}
