/*
 * Collects the upload results for one file and mirrors them into that step's status flow: Loading
 * with the file, Error with the message, or Success. On success it also moves the view model on:
 * it raises the step counter and current step, sets button visibility, sends a Mixpanel event for
 * path, and writes the returned link and id into the cached identification files.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import java.io.File

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentFileUploadModel
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

internal class UploadFileCollector(
    private val statusState: MutableStateFlow<SendIdentificationDocStepStatus>,
    private val file: File,
    private val viewModel: InstallmentIdentificationViewModel,
    private val path: String
) : FlowCollector<Resource<InstallmentFileUploadModel>> {
    override suspend fun emit(value: Resource<InstallmentFileUploadModel>) {
        if (value is Resource.Error) {
            statusState.value =
                SendIdentificationDocStepStatus.Error(value.message.toString())
        } else if (value is Resource.Loading) {
            statusState.value = SendIdentificationDocStepStatus.Loading(file)
        } else if (value is Resource.Success) {
            // Example: with getTotalStep() returning 3, the counter going from 3 to 4 makes the
            // button visible; at 3 or less it stays hidden.
            viewModel.stepCounter++
            viewModel._isBtnVisible.value = viewModel.stepCounter > viewModel.getTotalStep()
            viewModel.sendMixpanelEvent(path)
            // Advance to the next step unless the last one is already reached
            viewModel._currentStep.value =
                if (viewModel.currentStep.value == viewModel.getTotalStep()) viewModel._currentStep.value else viewModel._currentStep.value + 1
            // The first cached payload with the same fileType is updated in place; a missing
            // model, payload list or match means nothing is written.
            val identificationModel =
                viewModel._identificationFiles.value.model
            val uploadFiles = identificationModel?.payload?.find {
                it.fileType == value.model?.payload?.fileType
            }
            uploadFiles?.link = value.model?.payload?.link
            uploadFiles?.id = value.model?.payload?.id
            value.model?.payload?.let { viewModel.uploadedFiles.add(it) }
            val uploadFileList = identificationModel?.payload
            uploadFileList?.let {
                // The same updated list is published again inside a new Success with code 200 and
                // an empty message.
                viewModel._identificationFiles.value = Resource.Success(
                    InstallmentIdentificationFiles(
                        200,
                        "",
                        uploadFileList
                    )
                )
            }
            // The step's own status is set last, after the counters and the cached list are
            // updated.
            statusState.value = SendIdentificationDocStepStatus.Success(file)
        }
    }
}
