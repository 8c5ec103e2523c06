/*
 * Builds the file-sending section of a lazy list: a document-type header, then one row per
 * required file, then a footer bound to the button status state. With no uploads, each required
 * file gets an IdentificationFileItem. Otherwise, the delete flag is consumed and uploaded data is
 * merged into the required entries. Each of those entries then becomes a SendingFileItemState row
 * with its computed state.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

internal class SendingFileSectionItems(
    private val uploadedFiles: InstallmentIdentificationFiles,
    private val identificationRequiredFiles: List<InstallmentFileUploadPayload>,
    private val identificationViewModel: InstallmentIdentificationViewModel,
    private val identificationType: String,
    private val navController: NavController,
    private val isDeleteFilesState: MutableState<Boolean>,
    private val btnStatusState: State<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            SelectDocumentationType()
        }

        // An empty upload payload selects the plain rows. The delete flag is then neither read nor
        // reset, so it stays set until an upload exists.
        if (uploadedFiles.payload.isEmpty()) {
            lazyColumn.items(
                items = identificationRequiredFiles,
                itemContent = { requiredFile -> IdentificationFileItem(identificationType, requiredFile, identificationViewModel, navController) }
            )
        } else {
            // The flag is reset here, so the whole uploaded list is passed to deleteFile once per
            // request.
            if (isDeleteFilesState.value) {
                isDeleteFilesState.value = false
                identificationViewModel.deleteFile(uploadedFiles.payload)
            }

            val uploadedPayload = uploadedFiles.payload

            // Copy link and id of each uploaded file onto the required file of the same type
            for (file in uploadedPayload) {
                // find takes the first required entry with a matching fileType, so when types
                // repeat only that entry is updated, and uploads with no match are skipped.
                // Entries are changed in place, so the caller's list holds the new link and id.
                identificationRequiredFiles.find { it.fileType == file.fileType }
                    ?.apply {
                        this.link = file.link
                        this.id = file.id
                    }
            }
            val requiredFiles = identificationRequiredFiles
            val size = requiredFiles.size

            for (index in 0 until size step 1) {
                requiredFiles[index].let { requiredFile: InstallmentFileUploadPayload ->
                    val fileState = getFileState(identificationType, "${requiredFile.fileType}", identificationViewModel)
                    // Runs for every required file before its row is added, after the merge loop,
                    // so it receives entries that already carry the uploaded link and id.
                    identificationViewModel.updateStepStatus(requiredFile, identificationType)
                    lazyColumn.item {
                        SendingFileItemState(
                            identificationViewModel = identificationViewModel,
                            navController = navController,
                            file = requiredFile,
                            identificationType = identificationType,
                            state = fileState
                        )
                    }
                }
            }
        }

        // Added on both branches, so the footer is always the last item.
        lazyColumn.item {
            SendingFileFooter(btnStatusState, identificationViewModel)
        }
    }
}
