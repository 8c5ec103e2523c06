/*
 * Immutable state for a privacy screen.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.model.common.PrivacyData

/**
 * Defaults give an idle state with no privacy entries.
 */
data class PrivacyUiState(
    val loading: Boolean = false,
    val privacyData: List<PrivacyData> = listOf()
)
