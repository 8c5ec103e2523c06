/*
 * Carries the upload screen's input: the document type, ID card by default, and a requirement
 * list, empty by default.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile

import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType

data class UpLoadFilesArg(
    val type: UploadType = UploadType.ID_CARD,
    val requirements: ArrayList<InstallmentRequirementsData> = arrayListOf(),
)
