/*
 * Wraps the identification view model's file update as a plain (File) -> Unit callback, fixing the
 * payload and identification type so that each picked file is forwarded along with them.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import java.io.File
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

internal class DocumentFileUpdate(
    private val identificationViewModel: InstallmentIdentificationViewModel,
    private val currentFile: InstallmentFileUploadPayload,
    private val identificationType: String
) : (File) -> Unit by {
    identificationViewModel.updateFile(it, currentFile, identificationType)
}
