/*
 * Holds immutable state for a screen that uploads files for an activity area. Every field is a val
 * with a default, so any change makes a new instance through the data class copy function, and
 * equality compares all fields.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.AreaFileData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.ExampleData

/**
 * With no arguments the state has loading false, null contacts, area data and example, id 0,
 * Requirements.DEFAULT, empty strings and empty lists. That gives a valid starting value before
 * any data arrives.
 */
data class ActivityAreaFileUploadUiState(
    val loading: Boolean = false,
    val firstContactData: ContactData? = null,
    val secondContactData: ContactData? = null,
    val activityAreaData: ActivityAreaData? = null,
    val activityAreaId: Int = 0,
    val requirementStep: Requirements = Requirements.DEFAULT,
    val canShowContinueButton: Boolean = false,
    val typeIsFile: Boolean = false,
    val exampleData: ExampleData? = null,
    val files: List<AreaFileData> = emptyList(),
    val fileType: String = "",
    val activeKey: String = "",
    val errorMessage: String = "",
    val requirements: List<InstallmentRequirementsData> = listOf()
)
