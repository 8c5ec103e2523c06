/*
 * Same delegation as DocumentFileUpdate: the class itself is a (File) -> Unit, and invoking it
 * calls updateFile with the file plus the payload and type fixed at construction.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import java.io.File
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

internal class DocumentFileUpdateAlt(
    private val identificationViewModel: InstallmentIdentificationViewModel,
    private val currentFile: InstallmentFileUploadPayload,
    private val identificationType: String
) : (File) -> Unit by {
    identificationViewModel.updateFile(it, currentFile, identificationType)
}
