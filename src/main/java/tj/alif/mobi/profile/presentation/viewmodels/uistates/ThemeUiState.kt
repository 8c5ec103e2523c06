/*
 * Wraps a single integer display mode that has no default and must be passed.
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

data class ThemeUiState(
    val modeType: Int
)
