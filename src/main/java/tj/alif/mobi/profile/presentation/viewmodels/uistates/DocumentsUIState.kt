/*
 * Immutable documents screen state, changed only through copy().
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.common.ProfileDocumentsData

/**
 * Null documents means no list has been set yet.
 */
data class DocumentsUIState(
    val isLoading: Boolean = false,
    val message: String = "",
    val isError: Boolean = false,
    val documents: List<ProfileDocumentsData>? = null
)
