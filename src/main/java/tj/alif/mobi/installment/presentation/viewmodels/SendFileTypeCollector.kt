/*
 * Turns each Resource from the file-type upload into events on the view model's
 * installmentEventChannel. Success moves on to the next screen and stores the result. Loading
 * disables the next button, while Empty and Error enable it again. Any other Resource subtype
 * sends nothing.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentUploadFileTypeModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel.InstallmentEvent

class SendFileTypeCollector(
    private val viewModel: InstallmentIdentificationViewModel
) : FlowCollector<Resource<InstallmentUploadFileTypeModel>> {
        override suspend fun emit(value: Resource<InstallmentUploadFileTypeModel>) {
            if (value is Resource.Success) {
                // The navigation event is sent before the result is emitted to _sendFileType. Only
                // Success values ever reach _sendFileType.
                viewModel.installmentEventChannel.send(InstallmentEvent.NavigateToNextScreen)
                viewModel._sendFileType.emit(value)
            } else if (value is Resource.Empty) {
                viewModel.installmentEventChannel.send(InstallmentEvent.NextButtonStatus(true))
            } else if (value is Resource.Error) {
                viewModel.installmentEventChannel.send(InstallmentEvent.NextButtonStatus(true))
            } else if (value is Resource.Loading) {
                viewModel.installmentEventChannel.send(InstallmentEvent.NextButtonStatus(false))
            }
        }
    }
