/*
 * Carries an error text, the current requirement step and a nullable list of requirements, with no
 * defaults.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData

data class NavigationData(
    val errorMessage: String,
    val currentStep: Requirements,
    val requirements: List<InstallmentRequirementsData>?
)
