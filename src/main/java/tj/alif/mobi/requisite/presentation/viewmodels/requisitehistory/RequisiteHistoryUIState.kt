/*
 * History screen state: a loading flag and the frequent requisites, null until loaded.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory

import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData

data class RequisiteHistoryUIState(
    val loading: Boolean = false,
    val frequents: FrequentRequisiteData? = null,
)
