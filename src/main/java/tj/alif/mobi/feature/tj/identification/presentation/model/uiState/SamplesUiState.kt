/*
 * Screen state listing passport samples as string pairs, with error and loading.
 */
package tj.alif.mobi.feature.tj.identification.presentation.model.uiState

data class SamplesUiState(
    val passportSample: List<Pair<String, String>> = emptyList(),
    val error: String = "",
    val isLoading: Boolean = false,
)
