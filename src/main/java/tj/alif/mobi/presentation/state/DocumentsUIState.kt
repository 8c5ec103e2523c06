/*
 * Holds documents screen state; documents defaults to null, which differs from an empty list.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.model.common.ProfileDocumentsData

data class DocumentsUIState(
    val isLoading: Boolean = false,
    val message: String = "",
    val isError: Boolean= false,
    val documents: List<ProfileDocumentsData>? = null
)
