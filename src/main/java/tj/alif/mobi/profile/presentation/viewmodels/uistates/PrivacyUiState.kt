/*
 * Immutable privacy screen state whose entry list starts empty rather than null.
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.common.PrivacyData

data class PrivacyUiState (
    private val loading: Boolean = false,
    val privacyData: List<PrivacyData> = listOf()
)
