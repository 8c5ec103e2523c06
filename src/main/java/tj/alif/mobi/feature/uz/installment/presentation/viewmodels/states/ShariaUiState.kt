/*
 * Holds one image url, an empty string by default.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

data class ShariaUiState(
    val imgUrl: String = "",
)
