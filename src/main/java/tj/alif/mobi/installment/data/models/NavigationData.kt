package tj.alif.mobi.installment.data.models

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData

/** The next identification step the installment flow goes to, with the server's message (empty if none) and its requirements. */
data class NavigationData(
    val popup: String,
    val nextNavigation: Requirements,
    val requirements: List<InstallmentRequirementsData>?,
) {
    val errorMessage: String get() = popup
    val currentStep: Requirements get() = nextNavigation
}
