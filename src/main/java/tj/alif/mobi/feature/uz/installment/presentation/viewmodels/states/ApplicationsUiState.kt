/*
 * Holds the loading flag and the list of applications shown, starting not loading and empty.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.credit.ApplicationsData

data class ApplicationsUiState(
    val loading: Boolean = false,
    val items: List<ApplicationsData> = emptyList(),
)
