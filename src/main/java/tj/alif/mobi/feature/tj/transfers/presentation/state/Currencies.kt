/*
 * Pairs a currency string, empty by default, with a mutable selected flag.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

data class Currencies(

    val currency: String = "",

    var selected: Boolean = false

)
