/*
 * Immutable snapshot of an upload screen: title, upload type, requirement entries, chosen files,
 * continue flag, error text, and screen and button loading flags.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadFileDto
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType

/**
 * Every field has a default, giving an idle, empty state; being vals, updates need a new instance.
 */
data class UploadFilesUiState(
    val loading: Boolean = false,
    val title: String = "",
    val type: UploadType = UploadType.ID_CARD,
    val requirements: List<InstallmentRequirementsData> = emptyList(),
    val uploadItems: List<UploadFileDto> = emptyList(),
    val enableToContinue: Boolean = false,
    val requirementStep: Requirements = Requirements.DEFAULT,
    val btnLoading: Boolean = false,
    val errorMessage: String = "",
)
