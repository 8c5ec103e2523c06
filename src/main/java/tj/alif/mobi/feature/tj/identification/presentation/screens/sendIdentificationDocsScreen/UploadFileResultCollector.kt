/*
 * Turns each upload result into step state: an error restores the step status and publishes a
 * message, a success stores the file as a temporary file and marks the step Success with it, and
 * other resource states change nothing.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

import tj.alif.mobi.core.common.remote.Resource

/**
 * Handles the upload result in handleActionUploadFile: on success the file is
 * saved as a temporary file and the step is marked as done.
 */
internal 
class UploadFileResultCollector(private val statusState: MutableStateFlow<SendIdentificationDocStepStatus>, private val previousValue: SendIdentificationDocStepStatus, private val viewModel: SendIdentificationDocsViewModel, private val action: UploadDocsUiAction) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(resource: Resource<Boolean>) {
                when (resource) {
                    is Resource.Error -> {
                        // Falls back through takeMax on Enabled and the status captured before the
                        // upload.
                        statusState.value = SendIdentificationDocStepStatus.Enabled.takeMax(previousValue)
                        // A null message is replaced by "Error".
                        viewModel._error.value = resource.message ?: "Error"
                    }

                    is Resource.Success<*> -> {
                        val purpose = viewModel.purposeOfTheDocument

                        // The name joins the purpose name, the docType name and FILE_FORMAT; a
                        // null purpose puts the text "null" first, so FIRST gives "null" + "FIRST"
                        // + FILE_FORMAT.
                        viewModel.repository.saveTemporaryFile(purpose?.name + action.docType.name + viewModel.FILE_FORMAT, action.file)
                        statusState.value = SendIdentificationDocStepStatus.Success(action.file)
                    }

                    else -> {
                        /* no-op */
                    }
                }
    }
}
