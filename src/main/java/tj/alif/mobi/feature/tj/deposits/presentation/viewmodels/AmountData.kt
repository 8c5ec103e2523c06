/*
 * Holds an optional lower and upper amount, both null by default.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

data class AmountData(
    val amountFrom: Float? = null,
    val amountTo: Float? = null
)
