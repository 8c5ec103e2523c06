/*
 * Holds only the banner url, an empty string by default.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

data class NewsBannerUiState(
    val url: String = "",
)
