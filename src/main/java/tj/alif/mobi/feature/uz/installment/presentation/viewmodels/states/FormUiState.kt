/*
 * Holds the state of an installment application form: activity area, two contacts, requirement
 * step, error text, requirement list and loading flags for the page and its button.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData

/**
 * Starts loading with isEnable false, no error text and the DEFAULT step; the area and both
 * contacts stay null until set.
 */
data class FormUiState(
    val loading: Boolean = true,
    val isEnable: Boolean = false,
    val selectedActivityArea: ActivityAreaData? = null,
    val firstContactData: ContactData? = null,
    val secondContactData: ContactData? = null,
    val requirementStep: Requirements = Requirements.DEFAULT,
    val errorMessage: String = "",
    val btnLoading: Boolean = false,
    val requirements: List<InstallmentRequirementsData> = emptyList(),
    val hasAdditionalFileUpload: Boolean = false,
)
