/*
 * Holds a start and end date as strings, both empty by default.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

data class DateData(
    val dateFrom: String = "",
    val dateTo: String = ""
)
