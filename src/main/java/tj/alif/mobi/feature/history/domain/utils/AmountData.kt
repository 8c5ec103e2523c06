/*
 * Holds an amount range's bounds as strings, both empty by default.
 */
package tj.alif.mobi.feature.history.domain.utils

data class AmountData(
    val amountFrom: String = "",
    val amountTo: String = "",
)
