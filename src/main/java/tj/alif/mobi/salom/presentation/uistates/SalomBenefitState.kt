/*
 * Carries loading, error and the Salom condition and document lists; both lists are var,
 * reassignable without copy().
 */
package tj.alif.mobi.salom.presentation.uistates

import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload
import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

data class SalomBenefitState(
    val isLoading: Boolean = false,
    val error: String? = "",
    var salomConditions: List<OpenSalomConditionsPayload> = emptyList(),
    var salomDocs: List<OpenSalomDocsPayload> = emptyList()
)
