/*
 * Screen state for two sets of passport and image sample strings, with error text and a loading
 * flag.
 */
package tj.alif.mobi.feature.tj.identification.presentation.model.uiState

data class DocsUiState(
    val passportSample2014: String = "",
    val imageSample2014: String = "",
    val passportSample1996: String = "",
    val imageSample1996: String = "",
    val error: String = "",
    val isLoading: Boolean = false,
)
