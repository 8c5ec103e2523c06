/*
 * Holds only a url, empty by default.
 */
package tj.alif.mobi.remittance.presentation.viewmodels.uistates

data class RemittanceWebUIState(
    val url: String = ""
)
